/*
 * Predicate deciding from an int frame kind whether to accept it.
 */
package app.player.stream;

public interface FrameFilter {
    boolean accept(int frameKind);
}
