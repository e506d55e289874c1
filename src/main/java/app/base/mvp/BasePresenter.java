/*
 * Holds its view through a weak reference, so the presenter does not keep the fragment reachable.
 * The constructor registers the presenter with the view, and detachView undoes both links.
 */
package app.base.mvp;

import java.lang.ref.WeakReference;

public class BasePresenter<T extends MvpContract.View2> implements MvpContract.Presenter {

    private WeakReference<T> viewRef;

    public BasePresenter(T rootView) {
        attachView(rootView);
    }

    /**
     * attachView for view
     *
     * @param rootView rootView
     */
    private void attachView(T rootView) {
        this.viewRef = new WeakReference<>(rootView);
        // rootView must be non-null, since it is dereferenced here.
        rootView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            if (viewRef.get() != null) {
                T view = viewRef.get();
                if (view != null) {
                    view.setPresenter(null);
                }
                viewRef.clear();
                viewRef = null;
            }
        }
    }

    @Override
    public void start() {
    }

    public final T getView() {
        // Null after detachView or once the view has been collected, so callers check before use.
        return viewRef == null ? null : viewRef.get();
    }
}
