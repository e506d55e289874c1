package app.player.sdk;

/** Stand-in for the camera SDK's player settings. */
public class PlayerConfig {
    /** How long a device connection may take, in ms. */
    public static int connectTimeout = 8000;
}
