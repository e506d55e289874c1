// Stand-in for the camera SDK: the envelope of its HTTP API requests.
package app.player.net.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class RequestBuilder {
    private RequestBuilder() {
    }

    /**
     * {"ver":ver,"data":json,"sign":sign,"time":seconds[,"token":token]}: data is the parsed JSON
     * (fastjson reads it leniently) or, when it is not JSON, the text itself.
     */
    public static String build(String ver, String json, String sign, String token) {
        JSONObject o = new JSONObject(true);
        o.put("ver", ver);
        Object data;
        try {
            data = json == null ? null : JSON.parse(json);
        } catch (RuntimeException e) {
            data = json;
        }
        o.put("data", data);
        o.put("sign", sign);
        o.put("time", System.currentTimeMillis() / 1000);
        if (token != null && !token.isEmpty()) {
            o.put("token", token);
        }
        return o.toJSONString();
    }
}
