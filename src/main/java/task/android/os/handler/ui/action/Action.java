package task.android.os.handler.ui.action;

/**
 * A piece of work with no result.
 */
public interface Action {
    void call();
}
