package com.Player.web.response;

import com.Player.web.websocket.Header;

/** Stand-in for the camera SDK's login reply: the session the server opened. */
public class ResponseLogin {
    public Header h;
    public Body b;

    public static class Body {
        public String user_id;
        public String access_token;
        public String full_name;
        /** the cloud storage the account uploads to (alarm sounds) */
        public com.renvivio.entity.AuthResponse.OssCfg oss_cfg;
    }
}
