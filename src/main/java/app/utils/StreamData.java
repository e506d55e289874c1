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
}
