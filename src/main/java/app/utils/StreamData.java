package app.utils;

/**
 * Server settings and the addresses learned from the server at start-up.
 */
public class StreamData {
    /** The account server: this machine, where the cloud stand-in answers. */
    public static String serverAddress = "localhost";
    public static int serverPort = 8300;
    public static String clientName = "Fara419";
    /** "host:port" of the payment service, as the server reported it. */
    public static String payAddress = "";
    /** The alarm-list service. */
    public static String SERVER_URL = "http://localhost:8300";
    /** What the OSS authorization request signs. */
    public static String data = "";
    /** Whether alarm pictures are fetched from cloud storage. */
    public static boolean cloudImageEnabled = true;
    /** Whether alarm notifications fetch their picture. */
    public static boolean streamEnabled = true;
}
