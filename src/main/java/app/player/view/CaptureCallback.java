package app.player.view;

/**
 * The result of a snapshot: either a failure code (a string resource id to show, -1 or 0) or the
 * path of the saved picture.
 *
 * <p>The first commit reaches this one callback under several method names. The snapshot code
 * reports through {@link #onFailure(Integer)} / {@link #onSuccess(String)} (VideoPlayView) and
 * {@link #onResult(Integer)} (Fara419PlayLayout), while the screens implement one of three pairs:
 * {@code onResult/onPath}, {@code onSuccess(Integer)/onError(String)} or
 * {@code onFailed/onCaptured}. So that every pair both compiles and gets the results, each
 * name is a default method, and the names of one kind form a chain: a default passes the value on
 * to the next name, and the implementation's override ends the chain where it stands.
 *
 * <pre>
 * code:  onFailure(Integer) -> onResult(Integer) -> onSuccess(Integer) -> onFailed(Integer)
 * path:  onSuccess(String)  -> onPath(String)    -> onError(String)    -> onCaptured(String)
 * </pre>
 *
 * The names the snapshot code calls come first, the ones the screens override after them, so a
 * report made under any calling name reaches whichever pair the screen implemented. A callback
 * that overrides none of them drops the result at the end of the chain. New code should report
 * through onFailure/onSuccess(String) and implement onFailed/onCaptured.
 */
public interface CaptureCallback {

    /**
     * The snapshot failed; code is a string resource id to show, -1 (nothing saved) or 0.
     */
    default void onFailure(Integer code) {
        onResult(code);
    }

    default void onResult(Integer code) {
        onSuccess(code);
    }

    /**
     * The failure code under the name one screen (Fara419CloudStoragePLayFragment) gives it.
     */
    default void onSuccess(Integer code) {
        onFailed(code);
    }

    default void onFailed(Integer code) {
    }

    /**
     * The snapshot was saved at path.
     */
    default void onSuccess(String path) {
        onPath(path);
    }

    default void onPath(String path) {
        onError(path);
    }

    /**
     * The saved path under the name one screen (Fara419CloudStoragePLayFragment) gives it.
     */
    default void onError(String path) {
        onCaptured(path);
    }

    default void onCaptured(String path) {
    }
}
