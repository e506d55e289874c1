// Stand-in for the camera SDK: where its HTTP API lives and the keys it signs requests with.
package app.player.net.server;

public class ServerConfig {
    /** An API host: its base address. */
    public static class Host {
        public final String name;
        public final String url;

        public Host(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Override
        public String toString() {
            return name + " " + url;
        }
    }

    /** the cloud stand-in on this machine */
    public static Host API_HOST = new Host("api", "http://localhost:8300");
    /** the two halves of the request-signing key */
    public static String KEY_PRIMARY = "fara419-sdk-primary";
    public static String KEY_SECONDARY = "fara419-sdk-secondary";

    private ServerConfig() {
    }
}
