/*
 * Binds a presenter to the fragment. onAttach runs the base initArguments hook and then
 * createPresenter, whose implementation must reach setPresenter; BasePresenter's constructor does
 * this. onDestroy calls detachView, which sets the field back to null through setPresenter.
 */
package app.base.mvp;

import android.content.Context;
import android.widget.Toast;

import app.base.BaseFragment;

public abstract class BaseMvpFragment<Presenter extends MvpContract.Presenter>
        extends  BaseFragment implements MvpContract.View2<Presenter> {

    public Presenter presenter;

    @Override
    public void showMessage(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The return value is ignored; the field is filled only through setPresenter.
        createPresenter();
    }

    /**
     * subclass MUST invoke {@link #setPresenter(Presenter)}
     *
     * @return Presenter
     */
    public abstract Presenter createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onEmpty() {

    }
}
