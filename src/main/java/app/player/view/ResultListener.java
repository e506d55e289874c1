package app.player.view;

public interface ResultListener {
    /**
     * Single-method callback delivering one Result per call.
     */
    void onResultReceived(Result army);
}
