/*
 * Binds a layout whose root is itself the text view, so the binding holds one view under two
 * names: getRoot and the public textView field return the same object. bind does no child lookup;
 * it only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final BaseFara419TextView rootView;

  @NonNull
  public final BaseFara419TextView textView;

  private TextViewBinding(@NonNull BaseFara419TextView rootView,
      @NonNull BaseFara419TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BaseFara419TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated text view itself, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.b_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // This explicit check raises a NullPointerException naming the parameter. A non-null root of
    // another class instead fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BaseFara419TextView textView = (BaseFara419TextView) rootView;

    return new TextViewBinding((BaseFara419TextView) rootView, textView);
  }
}
