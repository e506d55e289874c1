package app.alarm2;

public interface AlarmCallbacks {

    void execute();

    /**
     * T is the success payload; K is the error type.
     */
    public static interface Callback<T,K> {
        void onSuccess(T params);

        void onError(K errorMsg);

        /** Same as onError (the name some callers use). */
        default void onFailure(K errorMsg) {
            onError(errorMsg);
        }
    }

}
