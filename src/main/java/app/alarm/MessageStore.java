/*
 * Loads saved data from a file path with XmlReader, creating an empty file when none exists.
 * loadMessages() returns the parsed message list, or an empty list for a new file or on an I/O
 * error. loadMessageCount() returns the value parsed by XmlReader.parsePtzStep, or 5 for a new
 * file or on an I/O error.
 */
package app.alarm;

import com.renvivio.custom.Fara419MessageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessageStore {
    public static List<Fara419MessageInfo> loadMessages(String fileName) {
        File xmlFile;
        try {
            xmlFile = new File(fileName);
            if (xmlFile.exists()) {

                // try-with-resources closes the stream after parsing, including when parseEvents
                // throws an IOException.
                try (FileInputStream in = new FileInputStream(xmlFile)) {
                    return XmlReader.parseEvents(in);
                }

            } else {
                xmlFile.createNewFile();
                return new ArrayList<>();

            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return new ArrayList<>();
    }

    public static int loadMessageCount(String fileName) {
        File xmlFile;
        try {
            xmlFile = new File(fileName);
            if (!xmlFile.exists()) {
                xmlFile.createNewFile();
            } else {
                FileInputStream in = new FileInputStream(xmlFile);
                return XmlReader.parsePtzStep(in);
            }
        } catch (IOException ex) {

        }
        // Fallback reached when the file had to be created or reading failed.
        return 5;
    }
}
