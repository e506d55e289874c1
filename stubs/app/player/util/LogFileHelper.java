package app.player.util;

import app.player.sdk.log.LogConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the camera SDK's log file: the SDK writes a line per request there while LogConfig.debug is on. */
public class LogFileHelper {
    private static String path = "";

    /** Points the log at the SDK's log folder. */
    public static synchronized void init(String rootDir) {
        path = new File(rootDir, "sdk.log").getAbsolutePath();
    }

    /** The log file's path; throws when the SDK has written no log. */
    public static String getLogFilePath() throws FileNotFoundException {
        if (path.isEmpty() || !new File(path).exists()) {
            throw new FileNotFoundException("no SDK log at " + path);
        }
        return path;
    }

    private static synchronized void write(String line) {
        if (!LogConfig.debug || path.isEmpty()) {
            return;
        }
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Logs one request and its status. */
    public static void request(String name, int status) {
        write(name + " -> " + status);
    }
}
