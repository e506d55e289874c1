package app.json;

import com.google.gson.Gson;

/**
 * Turns the device command beans into the JSON the cameras read.
 */
public class JsonSerializer {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Same as toJson. */
    public String serialize(Object value) {
        return toJson(value);
    }
}
