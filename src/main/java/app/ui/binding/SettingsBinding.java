/*
 * Binds a large settings form: a save button, a text field, thirteen LinearLayout rows, five
 * spinners, a help button, four seek bars, a header with its title, and six labels, all inside a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind performs 33 id
 * lookups in a fixed order and constructs the binding only when each one returns a view. A single
 * missing child aborts the whole bind with an exception naming that child's resource, so the
 * private constructor is reached only with every view present. Fields are final and public, giving
 * callers direct typed access to each widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class SettingsBinding implements ViewBinding {

  /**
   * The view given to bind, cast to LinearLayout; it is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText nameEditText;

  /**
   * row1 to row13 are typed LinearLayout, so bind's assignments insert a cast to that type. A view
   * of another class at one of these ids fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final LinearLayout row9;

  @NonNull
  public final LinearLayout row10;

  @NonNull
  public final LinearLayout row11;

  @NonNull
  public final LinearLayout row12;

  @NonNull
  public final LinearLayout row13;

  /**
   * The five spinners are looked up one after another, so a missing spinner3 is reported before
   * any seek bar or label is checked.
   */
  @NonNull
  public final AppCompatSpinner spinner1;

  @NonNull
  public final AppCompatSpinner spinner2;

  @NonNull
  public final AppCompatSpinner spinner3;

  @NonNull
  public final AppCompatSpinner spinner4;

  @NonNull
  public final AppCompatSpinner spinner5;

  @NonNull
  public final ImageButton helpButton;

  /**
   * Declared as plain SeekBar, so any SeekBar subclass at these ids also binds.
   */
  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final SeekBar seekBar4;

  @NonNull
  public final BaseFara419TextView titleView;

  /**
   * Looked up with R.id.a58, the id the browser and list bindings store as toolbar.
   */
  @NonNull
  public final BaseFara419RelativeLayout headerLayout;

  /**
   * Each of the six labels is required; bind fails on whichever is missing first, checking label1
   * before label6.
   */
  @NonNull
  public final BaseFara419TextView label1;

  @NonNull
  public final BaseFara419TextView label2;

  @NonNull
  public final BaseFara419TextView label3;

  @NonNull
  public final BaseFara419TextView label4;

  @NonNull
  public final BaseFara419TextView label5;

  @NonNull
  public final BaseFara419TextView label6;

  /**
   * Private, so instances come only from bind, which passes a non-null value for each of the 34
   * parameters.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
      @NonNull EditText nameEditText, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull LinearLayout row3, @NonNull LinearLayout row4, @NonNull LinearLayout row5,
      @NonNull LinearLayout row6, @NonNull LinearLayout row7, @NonNull LinearLayout row8,
      @NonNull LinearLayout row9, @NonNull LinearLayout row10, @NonNull LinearLayout row11,
      @NonNull LinearLayout row12, @NonNull LinearLayout row13,
      @NonNull AppCompatSpinner spinner1, @NonNull AppCompatSpinner spinner2,
      @NonNull AppCompatSpinner spinner3, @NonNull AppCompatSpinner spinner4,
      @NonNull AppCompatSpinner spinner5, @NonNull ImageButton helpButton,
      @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2, @NonNull SeekBar seekBar3,
      @NonNull SeekBar seekBar4, @NonNull BaseFara419TextView titleView,
      @NonNull BaseFara419RelativeLayout headerLayout, @NonNull BaseFara419TextView label1,
      @NonNull BaseFara419TextView label2, @NonNull BaseFara419TextView label3,
      @NonNull BaseFara419TextView label4, @NonNull BaseFara419TextView label5,
      @NonNull BaseFara419TextView label6) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nameEditText = nameEditText;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.spinner5 = spinner5;
    this.helpButton = helpButton;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.titleView = titleView;
    this.headerLayout = headerLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  /**
   * Returns the view given to bind. After inflate, that is the freshly inflated root, not the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. With true the inflater would return the
    // parent, and bind would search and cast that view instead of the layout's root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
// Lookups run in the listed order and stop at the first null. With both row5 and spinner2 absent,
// only row5 (R.id.hn) is reported, and fixing it would then surface spinner2 on the next bind.
missingId: {
      id = R.id.df;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.h0;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.hi;
      LinearLayout row1 = rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.hk;
      LinearLayout row2 = rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.hl;
      LinearLayout row3 = rootView.findViewById(id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.hm;
      LinearLayout row4 = rootView.findViewById(id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.hn;
      LinearLayout row5 = rootView.findViewById(id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.ho;
      LinearLayout row6 = rootView.findViewById(id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.hp;
      LinearLayout row7 = rootView.findViewById(id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.hq;
      LinearLayout row8 = rootView.findViewById(id);
      if (row8 == null) {
        break missingId;
      }

      id = R.id.hr;
      LinearLayout row9 = rootView.findViewById(id);
      if (row9 == null) {
        break missingId;
      }

      id = R.id.hs;
      LinearLayout row10 = rootView.findViewById(id);
      if (row10 == null) {
        break missingId;
      }

      // The row ids are not one contiguous run of names, so adding or reordering a row means
      // editing its own lookup here and its matching constructor argument.
      id = R.id.l_;
      LinearLayout row11 = rootView.findViewById(id);
      if (row11 == null) {
        break missingId;
      }

      id = R.id.lv;
      LinearLayout row12 = rootView.findViewById(id);
      if (row12 == null) {
        break missingId;
      }

      id = R.id.lw;
      LinearLayout row13 = rootView.findViewById(id);
      if (row13 == null) {
        break missingId;
      }

      id = R.id.t3;
      AppCompatSpinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.t4;
      AppCompatSpinner spinner2 = rootView.findViewById(id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.t5;
      AppCompatSpinner spinner3 = rootView.findViewById(id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.t6;
      AppCompatSpinner spinner4 = rootView.findViewById(id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.id.t7;
      AppCompatSpinner spinner5 = rootView.findViewById(id);
      if (spinner5 == null) {
        break missingId;
      }

      // R.id.vu is also the close button's id in the browser binding and the power button's id in
      // the remote-control binding. Here it is resolved within the settings tree only.
      id = R.id.vu;
      ImageButton helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.a44;
      SeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.a45;
      SeekBar seekBar2 = rootView.findViewById(id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.a46;
      SeekBar seekBar3 = rootView.findViewById(id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.a47;
      SeekBar seekBar4 = rootView.findViewById(id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = R.id.a56;
      BaseFara419TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The header is checked after its title view, so a layout missing both reports the title
      // first.
      id = R.id.a58;
      BaseFara419RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.a6p;
      BaseFara419TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.a6q;
      BaseFara419TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.a6r;
      BaseFara419TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.a6s;
      BaseFara419TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.a9f;
      BaseFara419TextView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.a9g;
      BaseFara419TextView label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      // Control reaches this line only after all 33 lookups have succeeded. The root must also be
      // a LinearLayout, or this cast throws. Argument order must match the constructor parameters
      // exactly, because many of them share a type and a swap would still compile.
      return new SettingsBinding((LinearLayout) rootView, saveButton, nameEditText, row1, row2, row3,
          row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, spinner1, spinner2,
          spinner3, spinner4, spinner5, helpButton, seekBar1, seekBar2, seekBar3, seekBar4,
          titleView, headerLayout, label1, label2, label3, label4, label5, label6);
    }
    // Reached only through a break, with id holding the first missing view. For example, if only
    // label6 is absent, id is R.id.a9g and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
