/*
 * Buffers source frames in arrival order, hands them out through a read cursor and estimates bit
 * rate from the bytes added. addFrame appends at the tail and updates the rate window. nextFrame
 * and readKeyFrameBack read at the cursor and advance it, while the seek methods move the cursor
 * to a frame chosen by PTS or frame kind. Both reading methods hold back the newest frame.
 * Trimming from the head through removeHead, removeTo or readKeyFrameBack pulls the cursor back so
 * it stays on the same frame.
 */
package app.player.stream;

import com.Player.Source.TSourceFrame;

import java.util.LinkedList;

public class FrameBuffer {
    /**
     * When true, readKeyFrameBack accepts a key frame 10000 PTS back rather than 28000, so its
     * scan stops nearer the cursor and trims more history.
     */
    public boolean useBackward;
    /**
     * A LinkedList, so each get(i) used by the read and seek methods walks the list in time linear
     * in i.
     */
    public LinkedList<TSourceFrame> frames;
    /**
     * Last computed rate, bytesInWindow * 8 / 3072; stays 0 until the first window passes 3000 ms.
     */
    private int bitRate;
    private int bytesInWindow;
    /**
     * Time summed across successive addFrame calls; windowStartMillis is the time of the previous
     * call, or 0 to begin a fresh window.
     */
    private long windowMillis;
    private long windowStartMillis;
    /**
     * Index of the next frame to read; it may sit on or past the newest frame, which the reading
     * methods treat as nothing to return.
     */
    private int readIndex;

    public FrameBuffer() {
        this.bitRate = 0;
        this.bytesInWindow = 0;
        this.windowMillis = 0L;
        this.windowStartMillis = 0L;
        this.readIndex = 0;
        this.useBackward = false;
        setReadIndex(0);
        this.frames = new LinkedList<>();
    }

    public int getBitRate() {
        return this.bitRate;
    }

    /**
     * Example: head PTS 1000 and cursor frame PTS 27000 differ by 26000 > 25000, giving true; an
     * empty list, or a cursor on or past the newest frame, gives false.
     */
    public boolean isPreviewAvailable() {
        if (this.frames.isEmpty()) {
            return false;
        }
        TSourceFrame tSourceFrame = null;
        if (this.readIndex < getCount() - 1) {
            tSourceFrame = this.frames.get(this.readIndex);
        }
        TSourceFrame first = this.frames.getFirst();
        if (tSourceFrame == null || first == null) {
            return false;
        }
        String message = "IsHavePreview30s is:" + Math.abs(tSourceFrame.iPTS - first.iPTS);
        return Math.abs(tSourceFrame.iPTS - first.iPTS) > 25000;
    }

    public void setUseBackward(boolean useBackward) {
        this.useBackward = useBackward;
    }

    public int getCount() {
        return this.frames.size();
    }

    /**
     * Clears frames and cursor but not the rate window, so the next rate still counts bytes and
     * time gathered before the reset.
     */
    public void reset() {
        setReadIndex(0);
        this.frames.clear();
    }

    public void addFrame(TSourceFrame tSourceFrame) {
        // A zero start marks a new window: the byte count restarts and this call adds no elapsed
        // time.
        if (this.windowStartMillis == 0) {
            this.bytesInWindow = 0;
            this.windowStartMillis = System.currentTimeMillis();
        }
        this.bytesInWindow += tSourceFrame.iLen;
        this.windowMillis += System.currentTimeMillis() - this.windowStartMillis;
        this.windowStartMillis = System.currentTimeMillis();
        // Example: 384000 bytes over a window just past 3000 ms give 384000 * 8 / 3072 = 1000, and
        // the window state is then cleared.
        if (this.windowMillis > 3000) {
            this.bitRate = (this.bytesInWindow * 8) / 3072;
            this.windowStartMillis = 0L;
            this.windowMillis = 0L;
            this.bytesInWindow = 0;
            String message = "FrameBitRate is:" + this.bitRate;
        }
        this.frames.add(tSourceFrame);
    }

    /**
     * With three frames, only indices 0 and 1 are ever returned; on the newest frame the cursor
     * stays put and null comes back.
     */
    public TSourceFrame nextFrame() {
        if (frames.isEmpty()) {
            return null;
        }
        TSourceFrame poll;
        if (readIndex < getCount() - 1) {
            poll = this.frames.get(readIndex);
            setReadIndex(readIndex + 1);
        } else {
            poll = null;
        }
        TSourceFrame first = frames.getFirst();
        return poll;
    }

    /**
     * Reads the frame at the cursor like nextFrame, then drops older history up to a qualifying
     * key frame and returns the frame read, or null.
     */
    public TSourceFrame readKeyFrameBack() {
        TSourceFrame frame;
        TSourceFrame tSourceFrame = null;
        int i = -1;
        if (frames.isEmpty()) {
            return null;
        }
        if (readIndex < getCount() - 1) {
            tSourceFrame = frames.get(readIndex);
            setReadIndex(readIndex + 1);
        }
        if (tSourceFrame != null) {
            // Look back for a key frame far enough from the frame just read
            if (useBackward) {
                // Scans down from the advanced cursor, so the nearest key frame far enough away
                // wins and everything older is dropped.
                for (i = readIndex; i > -1; i--) {
                    frame = frames.get(i);
                    if (frame.Framekind == 1) {
                        if (Math.abs(tSourceFrame.iPTS - frame.iPTS) >= 10000) {
                            break;
                        }
                    }
                }
            } else {
                for (i = readIndex; i > -1; i--) {
                    frame = frames.get(i);
                    if (frame.Framekind == 1 && Math.abs(tSourceFrame.iPTS - frame.iPTS) >= 28000) {
                        break;
                    }
                }
            }
        }
        // i is -1 when nothing was read or no key frame qualified, and 0 leaves nothing older to
        // drop. Example: cursor 5 reads PTS 40000 and moves to 6; frames 3 to 6 don't qualify, and
        // a key frame at index 2 with PTS 10000 is 30000 away. Without useBackward, two frames are
        // removed and the cursor becomes 4.
        if (i > 0) {
            removeTo(i);
        }
        return tSourceFrame;
    }

    public int getReadIndex() {
        return readIndex;
    }

    /**
     * Scans from the head, skipping the newest frame, for a PTS within 1500. With no match the
     * cursor stays where it is and 0 is returned, as it is when there are fewer than two frames.
     */
    public int seekToPts(int pts) {
        int i = 0;
        TSourceFrame frame = null;
        while (i < getCount() - 1) {
            frame = frames.get(i);
            if (Math.abs(frame.iPTS - pts) < 1500) {
                setReadIndex(i);
                break;
            }
            i++;
        }
        // Example: frames at PTS 0, 2000 and 4000 plus a newest one, target 3500: 2000 is exactly
        // 1500 off and fails, so index 2 and PTS 4000 are chosen.
        return i < getCount() - 1 ? frame.iPTS : 0;
    }

    /**
     * Returns -1 when no key frame is buffered, as when the buffer is empty.
     */
    public int seekToKeyFrame() {
        int i = 0;
        TSourceFrame frame = null;
        while (true) {
            if (i >= getCount()) {
                break;
            }
            frame = frames.get(i);
            // The oldest key frame wins, and the cursor lands on it even when it is the newest
            // frame, where nextFrame then gives null.
            if (frame.Framekind == 1) {
                setReadIndex(i);
                break;
            }
            i++;
        }
        return i < getCount() ? frame.iPTS : -1;
    }

    /**
     * Scans from the tail, so the newest frame within 1500 wins. Returns 0 when no frame is within
     * 1500, as when the buffer is empty.
     */
    public int seekBackToPts(int pts) {
        int i;
        TSourceFrame frame = null;
        for (i = getCount() - 1; i > -1; i--) {
            frame = frames.get(i);
            if (Math.abs(frame.iPTS - pts) < 1500) {
                setReadIndex(i);
                break;
            }
        }
        return i > -1 ? frame.iPTS : 0;
    }

    /**
     * Scans from the tail for a key frame whose PTS is strictly between 10000 and 40000 from the
     * cursor frame. It moves the cursor there and returns that PTS, or returns -1 with the cursor
     * unchanged. With a non-empty list, the cursor must index a buffered frame, or the get at it
     * throws. Example: cursor PTS 50000 with key frames at 95000 then 70000: 45000 fails the upper
     * bound, 20000 passes, so the cursor moves to 70000.
     */
    public int seekToPreviewFrame() {
        int i;
        TSourceFrame frame = null;
        for (i = getCount() - 1; i > -1; i--) {
            frame = frames.get(i);
            TSourceFrame frame2 = frames.get(readIndex);
            if (frame.Framekind == 1) {
                if (Math.abs(frame.iPTS - frame2.iPTS) > 10000) {
                    if (Math.abs(frame.iPTS - frame2.iPTS) < 40000) {
                        setReadIndex(i);
                        break;
                    }
                }
            }
        }
        return i > -1 ? frame.iPTS : -1;
    }

    public boolean isEmpty() {
        return this.frames.isEmpty();
    }

    /**
     * Drops the oldest frame and steps the cursor back to stay on the same frame, clamped at 0; on
     * an empty list LinkedList.remove throws NoSuchElementException.
     */
    public void removeHead() {
        this.frames.remove();
        setReadIndex(this.readIndex - 1);
    }

    /**
     * Drops the first i frames, adjusting the cursor per frame, so i must not exceed the count; i
     * of 0 or less removes nothing.
     */
    public void removeTo(int i) {
        String message = "removetoindex is:" + i;
        int i2 = 0;
        while (i2 < i) {
            this.frames.remove();
            setReadIndex(this.readIndex - 1);
            i2++;
        }
    }

    /**
     * Clamps negatives to 0, which keeps a cursor at 0 there as head frames are removed; no upper
     * bound is enforced.
     */
    public synchronized void setReadIndex(int i) {
        this.readIndex = i;
        if (this.readIndex < 0) {
            this.readIndex = 0;
        }
    }

    /**
     * Counts from the cursor through the tail, including the held-back newest frame; negative if
     * the cursor was set past the end.
     */
    public int remaining() {
        return this.frames.size() - this.readIndex;
    }
}
