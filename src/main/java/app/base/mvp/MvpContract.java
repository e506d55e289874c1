package app.base.mvp;

import androidx.annotation.StringRes;

/**
 * BasePresenter passes itself to setPresenter when constructed and passes null from detachView, so
 * views must accept null.
 */
public interface MvpContract {

    /**
     * Presenter registers to this
     */
    interface View2<T extends Presenter> {
        /**
         * Displays Message
         *
         * @param message StringRes
         */
        void showMessage(@StringRes int message);

        /**
         * extends override this method
         */
        void onEmpty();

        /**
         * This contract attaches presenter
         *
         * @param presenter presenter
         */
        void setPresenter(T presenter);
    }

    /**
     * View registers to this
     */
    interface Presenter {

        void start();

        /**
         * when view is destroying, this method is called
         */
        void detachView();
    }
}
