/*
 * Wraps one shared Alibaba Cloud OSS client for uploads whose signatures come from the app's
 * server. initOss creates the client once with a custom signer: each string to sign is posted by
 * postAuthQuery, and the authorization value is taken from the JSON reply. uploadFile and
 * uploadFileAndGetUrl both need initOss to have run first. Both upload asynchronously and report
 * through the caller's callback: the first reports progress as a percentage, the second a
 * presigned GET URL for the stored object. The static ossClient is the only state shared between
 * these calls.
 */
package app.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.HttpMethod;

import app.alarm2.AlarmCallbacks;
import app.utils.StreamData;
import app.player.net.server.CipherUtil;
import app.player.net.server.RequestBuilder;
import app.player.net.server.ServerConfig;
import app.player.stream.Logger;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class OssUploader {
    /**
     * Null until initOss runs; both upload methods return silently while it is null.
     */
    public static OSS ossClient;

    /**
     * Posts the platform id and content, wrapped by RequestBuilder.build, to the query endpoint
     * and returns the raw reply body, or null if anything throws.
     */
    public static String postAuthQuery(final String auth, final String params) {
        String send = RequestBuilder.build("1.0.2", "{\"platform_id\": \"" + auth + "\"," +
                "\"req_param\": {\"content\":\"" + params + "\",}\n" +
                "}", CipherUtil.encode(StreamData.data,"", ServerConfig.KEY_PRIMARY, ServerConfig.KEY_SECONDARY),"");
        try {
            String url = ServerConfig.API_HOST.url + "/oss/auth/ext/query";
            Logger.info("server_request", url + "->" + send);
            URL Url = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) Url.openConnection();
            connection.setRequestMethod("POST");
            // Connect and read each time out after 20 seconds; a timeout is caught below and the
            // method returns null.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true); //允许输出流
            connection.setDoInput(true); //允许输入流
            connection.setRequestProperty("Content-Type", "application/json");
            PrintWriter out = new PrintWriter(connection.getOutputStream());
            out.write(send);
            out.flush();
            // getResponseCode sends the request; for an error status getInputStream then throws
            // IOException, which also ends in null.
            Logger.debug("server_recode", connection.getResponseCode() + "-" + connection.getResponseMessage());
            BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            // Copies the reply in 1024-byte chunks until read returns -1, then decodes the whole
            // buffer as UTF-8.
            byte[] arr = new byte[1024];
            while ((len = in.read(arr)) != -1) {
                bos.write(arr, 0, len);
                bos.flush();
            }
            bos.close();
            String resultStr = bos.toString("utf-8");
            // the response carries the authorization, so only its size is logged
            Logger.info("server_response", url + "->" + resultStr.length() + " bytes");
            return resultStr;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void initOss(Context context, String authentication, String endpoint) {
        // Only the first call builds the client; later calls with another authentication or
        // endpoint are only logged and otherwise ignored.
        if (ossClient == null) {
            // The OSS SDK calls signContent with the string to sign for each request, and
            // postAuthQuery runs synchronously inside it.
            OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String s) {
                    // Expects a response shaped {"data":{"head":{"authorization":...}}}. A failed
                    // query or a missing key returns null instead of throwing.
                    String data = postAuthQuery(authentication, s);
                    if (data == null) return null;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        JSONObject head = jsonObject.getJSONObject("data").getJSONObject("head");
                        String authorization = head.getString("authorization");
                        Logger.debug("ossInit", "ossInit.auth received");
                        return authorization;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            };
            Logger.debug("ossInit", "ossInit.endpoint:" + endpoint);

            // The client keeps the application context rather than the context that was passed in.
            ossClient = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider);
        }else{
            Logger.debug("ossInit","已经初始化完成，无需再次调用");
        }

    }

    public static void uploadFile(String bucketName, String fileName, Uri uri, final AlarmCallbacks.Callback<Integer, Boolean> callback) {
        // Without a client the callback is never called, so the caller gets neither progress nor
        // an error.
        if (ossClient == null) {
            return;
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, fileName, uri);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.debug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                if (callback != null) {
                    // Multiplying by 1.0 forces floating-point division before the int cast; 512
                    // of 2048 bytes gives 25.
                    callback.onSuccess((int) (currentSize*1.0*100/totalSize));
                }
            }
        });
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (callback != null) {
                    // This method reports failure as onError(true), while uploadFileAndGetUrl
                    // passes false.
                    callback.onError(true);
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.error("ErrorCode", serviceException.getErrorCode());
                    Logger.error("RequestId", serviceException.getRequestId());
                    Logger.error("HostId", serviceException.getHostId());
                    Logger.error("RawMessage", serviceException.getRawMessage());
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.debug("PutObject", "UploadSuccess");
                if (callback != null) {
                    // Completion arrives as 100 through the same onSuccess channel the progress
                    // callback uses.
                    callback.onSuccess(100);
                }
            }
        });
    }
    public static void uploadFileAndGetUrl(String bucketName, String objectKey, String filePath, final AlarmCallbacks.Callback<String, Boolean> callback) {
        if (ossClient == null) {
            return;
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged here; the callback receives nothing until the upload
                // ends.
                Logger.debug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (callback != null) {
                    callback.onError(false);
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.error("ErrorCode", serviceException.getErrorCode());
                    Logger.error("RequestId", serviceException.getRequestId());
                    Logger.error("HostId", serviceException.getHostId());
                    Logger.error("RawMessage", serviceException.getRawMessage());
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.debug("PutObject", "UploadSuccess" + result.toString());
                if (callback != null) {
                    // The URL is generated only when a callback exists to receive it.
                    try {
                        GeneratePresignedUrlRequest signedUrlRequest = new GeneratePresignedUrlRequest(bucketName, objectKey);
                        // 设置过期时间
                        signedUrlRequest.setExpiration(3600L);
                        // 设置请求方法
                        signedUrlRequest.setMethod(HttpMethod.GET);
                        // A ClientException while signing is reported as onError(false), although
                        // the upload itself succeeded.
                        String url = ossClient.presignConstrainedObjectURL(signedUrlRequest);
                        callback.onSuccess(url);
                    } catch (ClientException e) {
                        e.printStackTrace();
                        callback.onError(false);
                    }
                }
            }
        });


    }

}
