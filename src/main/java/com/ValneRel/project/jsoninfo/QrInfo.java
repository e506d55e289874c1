/*
 * Turns scanned QR text into a QrInfo. A JSON object with a uid key is mapped field by field, and
 * one with a dev_umid key is read through DevConnParam. Any other text, JSON or not, becomes the
 * uid as is. toString writes the result back out as Gson JSON.
 */
package com.ValneRel.project.jsoninfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import androidx.annotation.NonNull;

import app.model.DevConnParam;
import app.player.stream.Logger;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class QrInfo implements Serializable {
    public int dev_type;
    public String dev_name;
    public String uid;
    public String user_id;
    public String password;
    public int qrCodeType;

    /**
     * uid is checked before dev_umid, so an object holding both keys takes the first branch. An
     * object with neither key, such as {"a":1}, keeps that whole text as uid.
     */
    public static QrInfo parseQrCode(String result) {
        QrInfo reInfo = new QrInfo();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            if (jsonObject == null) {
                // empty or blank text: the whole text is the uid
                reInfo.uid = result;
            } else if (jsonObject.containsKey("uid")) {
                try {

                    // If this mapping throws, the exception is logged and the empty QrInfo created
                    // above is returned, with every field null or 0.
                    reInfo = JSON.parseObject(result, QrInfo.class);
                } catch (JSONException e) {
                    Logger.log("JSONException", e.toString());
                }
            } else if(jsonObject.containsKey("dev_umid")){
                try {
                    String resultNew=result;
                    // Only uid, user_id and password are copied, so dev_type, dev_name and
                    // qrCodeType keep their defaults on this path.
                    DevConnParam devConnParam = JSON.parseObject(resultNew, DevConnParam.class);
                    reInfo.uid = devConnParam.getUmid();
                    reInfo.user_id = devConnParam.getUser();
                    reInfo.password = devConnParam.getPassword();
                } catch (JSONException e) {
                    Logger.log("JSONException", e.toString());
                }
            }else {
                reInfo.uid = result;
            }
        } catch (JSONException e) {
            // not JSON: the whole text is the uid
            reInfo.uid = result;
        }
        return reInfo;
    }
    @NonNull
    @Override
    public String toString() {
        // Gson omits null fields, so a QrInfo holding only a uid prints as
        // {"dev_type":0,"uid":"...","qrCodeType":0}.
        return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
    }
}
