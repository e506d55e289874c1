/*
 * Runs as a daemon, so it never keeps the process alive, and moves lines from Logger.pending into
 * the file at Logger.getFilePath(), each followed by a newline. It waits up to 500 ms for one
 * line, then writes that line and everything else already queued while the file is open once. A
 * stop takes effect only between polls.
 */
package app.utils;

import android.text.TextUtils;

import app.player.stream.Logger;

import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Appends the lines queued by Logger to the log file until a stop is requested.
 */
public class LogThread extends Thread {
    /**
     * Volatile so a value set on another thread is seen by the loop; a stop can take up to 500 ms
     * to be noticed.
     */
    public static volatile boolean stopRequested;

    public LogThread() {
        super("LogThread");
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!stopRequested) {
            try {
                // The timed poll lets the loop recheck stopRequested even when nothing is logged.
                String line = Logger.pending.poll(500, TimeUnit.MILLISECONDS);
                // A line taken while no path is set is dropped, not put back.
                if (line == null || TextUtils.isEmpty(Logger.getFilePath())) {
                    continue;
                }
                // Opened in append mode; try-with-resources closes the file after each batch, even
                // when a write fails.
                try (FileWriter writer = new FileWriter(Logger.getFilePath(), true)) {
                    writer.write(line);
                    writer.write('\n');
                    String next;
                    while ((next = Logger.pending.poll()) != null) {
                        writer.write(next);
                        writer.write('\n');
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt ends the thread for good, leaving queued lines unwritten.
                return;
            } catch (IOException e) {
                // A failed write loses the rest of that batch, but the loop keeps running.
                e.printStackTrace();
            }
        }
    }
}
