package app.render.layout;

/**
 * Told by the stream player when the size of the picture it renders changes, and when its
 * rendering surface is reset.
 */
public interface LayoutListener {
    void onLayoutChanged(int width, int height);

    void onLayoutReset();
}
