// Stand-in for the camera SDK: the cloud's reply with the download addresses of stored files.
package com.Player.web.response;

import com.Player.web.websocket.Header;

public class ResponseBatchQueryFileUrl {
    public Header h;
    public Body b;

    public static class Body {
        public CloudFiles[] file_list = new CloudFiles[0];
    }

    public ResponseBatchQueryFileUrl() {
    }

    /** A reply with the status; a 200 reply carries the files (none for null). */
    public ResponseBatchQueryFileUrl(int status, CloudFiles[] files) {
        h = new Header(status);
        if (status == 200) {
            b = new Body();
            if (files != null) {
                b.file_list = files;
            }
        }
    }
}
