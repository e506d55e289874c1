package app.player.view;

/**
 * Where one video cell sits in the play layout, in the layout's pixels. Fara419PlayLayout writes
 * it when it places a cell and tests touches against it (edges inclusive).
 */
public class StreamState {
    public int left;
    public int top;
    public int right;
    public int bottom;

    @Override
    public String toString() {
        return "StreamState [left=" + left + ", top=" + top + ", right=" + right
                + ", bottom=" + bottom + "]";
    }
}
