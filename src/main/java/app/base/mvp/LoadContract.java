/*
 * Callback for loads that deliver either a value of type T or a string resource id for the error.
 */
package app.base.mvp;

import androidx.annotation.StringRes;

/**
 * 加载协议类
 */
public interface LoadContract {

    /**
     * 数据结果回调
     */
    interface LoadCallback<T> {
        // 成功加载数据
        void onSuccess(T data);

        // 请求失败
        void showError(@StringRes int errorMessage);
    }

    void release();
}
