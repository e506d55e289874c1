/*
 * Adds a deferred load to the MVP fragment. Both onViewCreated and setUserVisibleHint check the
 * user-visible hint and a view-created flag, because the pager may set the hint before or after
 * the view exists. The loaded flag limits lazyLoad to a single call per instance.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.base.mvp.BaseMvpFragment;
import app.base.mvp.MvpContract;

/**
 * Runs {@link #lazyLoad()} once, after the view exists and the fragment is visible to the user.
 */
public abstract class BaseLazyFragment<Presenter extends MvpContract.Presenter>
        extends BaseMvpFragment<Presenter> {

    private boolean viewCreated;
    private boolean loaded;

    public abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Set before delegating and never cleared afterwards.
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint() && !loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated && !loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
