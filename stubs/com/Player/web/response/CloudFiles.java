// Stand-in for the camera SDK: one stored file and its download address.
package com.Player.web.response;

import java.io.Serializable;

public class CloudFiles implements Serializable {
    private static final long serialVersionUID = 1L;

    public String file_id;
    public String url;

    public CloudFiles() {
    }

    public CloudFiles(String fileId, String url) {
        this.file_id = fileId;
        this.url = url;
    }
}
