/*
 * Predicate over a MediaTalkInfo and an int mode, returning whether accepted.
 */
package app.player.stream;

import com.Player.Source.MediaTalkInfo;

public interface TalkInfoFilter {
    boolean accept(MediaTalkInfo info, int mode);
}
