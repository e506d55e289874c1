package app.player.view;

/**
 * Told when the selected video cell of the play layout changes.
 */
public interface SelectChangeListener {
    void onSelectChanged(int index);
}
