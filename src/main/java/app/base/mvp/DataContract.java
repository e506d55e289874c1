/*
 * Callback pair for data loads: a success value of type T, or an error of type K.
 */
package app.base.mvp;

/**
 * 数据加载协议类
 */
public interface DataContract {

    /**
     * 数据回调
     */
    interface DataCallback<T, K> {
        void onSuccess(T data);
        void onFailure(K errorMessage);
    }

    void release();
}
