// Stand-in for the RongCloud IM connection (part of io.rong.imlib), which no registry here serves:
// messages travel over plain HTTP to the backend stand-in at System.getProperty("ll.server",
// "http://127.0.0.1:8081/").
//
// Protocol (JSON bodies in UTF-8; every call after connect sends the header "X-IM-Token: <token>"):
//   POST im/connect  {"token": "<IM token from the login response>"}
//        -> 200 {"userId": "<user the token belongs to>"}; 401 = token refused.
//   POST im/send     {"uid": "<client-made unique id>", "conversationType": 1, "targetId": "<receiver>",
//                     "objectName": "<@MessageTag value, e.g. RC:TxtMsg>", "content": "<encode() as text>",
//                     "flag": <@MessageTag flag>}
//        -> 200 {"seq": <long>, "uid": "<same uid>", "sentTime": <ms>}
//   GET  im/poll?since=<seq>&wait=<seconds>
//        -> 200 {"messages": [{"seq", "uid", "conversationType", "senderUserId", "targetId",
//                               "objectName", "content", "sentTime"}, ...]}
//        every message with seq > since that the user sent or received, in ascending seq; with
//        nothing new the server may hold the request up to `wait` seconds, then answer [].
//   POST im/upload?name=<file name>   body: the file bytes (Content-Type of the file)
//        -> 200 {"url": "<absolute url the file is served at>"}
// conversationType: 1 private, 3 group, 6 system. For private messages targetId is the receiver.
// "content" for RC:TxtMsg is {"content": "text", "extra": "..."}; the other types are in io.rong.message.
package io.rong.imlib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class ImHttpTransport {

    /** The server refused the token (HTTP 401 or 403). */
    static final class AuthException extends IOException {
        AuthException(String message) {
            super(message);
        }
    }

    private final String token;

    ImHttpTransport(String token) {
        this.token = token;
    }

    static String baseUrl() {
        String base = System.getProperty("ll.server", "http://127.0.0.1:8081/");
        return base.endsWith("/") ? base : base + "/";
    }

    String connect() throws IOException {
        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            String userId = request("POST", "im/connect", body.toString().getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8", 15000).optString("userId", "");
            if (userId.isEmpty()) {
                throw new AuthException("no user for token");
            }
            return userId;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    JSONObject send(String uid, int conversationType, String targetId, String objectName, String content, int flag)
            throws IOException {
        JSONObject body = new JSONObject();
        try {
            body.put("uid", uid);
            body.put("conversationType", conversationType);
            body.put("targetId", targetId);
            body.put("objectName", objectName);
            body.put("content", content);
            body.put("flag", flag);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return request("POST", "im/send", body.toString().getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8", 15000);
    }

    JSONArray poll(long since, int waitSeconds) throws IOException {
        JSONObject result = request("GET", "im/poll?since=" + since + "&wait=" + waitSeconds, null, null,
                (waitSeconds + 15) * 1000);
        JSONArray messages = result.optJSONArray("messages");
        return messages == null ? new JSONArray() : messages;
    }

    String upload(File file, String contentType) throws IOException {
        byte[] data;
        try (InputStream in = new FileInputStream(file)) {
            data = readAll(in);
        }
        String path = "im/upload?name=" + URLEncoder.encode(file.getName(), "UTF-8");
        String url = request("POST", path, data, contentType == null ? "application/octet-stream" : contentType,
                60000).optString("url", "");
        if (url.isEmpty()) {
            throw new IOException("upload returned no url");
        }
        return url;
    }

    private JSONObject request(String method, String path, byte[] body, String contentType, int readTimeout)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(readTimeout);
            connection.setRequestProperty("X-IM-Token", token);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code == 401 || code == 403) {
                throw new AuthException("HTTP " + code + " for " + path);
            }
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + path);
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = new String(readAll(in), StandardCharsets.UTF_8);
            }
            return text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException("bad JSON from " + path, e);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
