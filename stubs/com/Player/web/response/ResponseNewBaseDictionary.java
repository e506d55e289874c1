package com.Player.web.response;

/** Stand-in for the camera SDK's reply to the generic cloud JSON API: a code and JSON data. */
public class ResponseNewBaseDictionary {
    /** 200 = ok */
    public int code;
    /** JSON text of the reply's data */
    public Object data;

    public ResponseNewBaseDictionary(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
