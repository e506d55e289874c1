package app.player.view;

/**
 * 数据回传回调
 */
public interface ValueCallback<T> {
    /**
     * 数据回传地方
     *
     * @param value 返回的数据
     */
    void onValueReceived(final T value);
}
