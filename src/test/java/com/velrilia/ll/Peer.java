/*
 * Wraps one test user who is driven over plain HTTP against JobTest.backend's URL. The constructor
 * runs the whole sign-up path: an SMS request, a login with the code the backend reports, then a
 * profile update. It keeps the session token, IM token and user id that every later method reuses.
 * The other methods build JSON bodies and route them through the static call, which tests also use
 * directly for raw API checks.
 */
package com.velrilia.ll;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A second user acting over HTTP: logs in by SMS, sets a profile, sends and reads IM messages. */
public final class Peer {
    /**
     * Field initialisers run before the constructor body, so the phone is already set when the SMS
     * request reads it.
     */
    public final String phone = JobTest.newPhone();
    public final String id;
    public final String token;
    public final String imToken;

    public Peer(String nickname, int sex) throws Exception {
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        // The SMS request's reply is ignored; the login below sends the code the test backend
        // reports for this phone.
        call("POST", "api/v1/pub/user/login/sms", null, null, sms);
        JsonObject login = new JsonObject();
        login.addProperty("type", 2);
        login.addProperty("phone", phone);
        login.addProperty("smsCode", JobTest.backend.smsCode(phone));
        // call does not check the HTTP status, so a refused login leaves no data object and fails
        // on the next lines with an exception rather than an assertion.
        JsonObject data = call("POST", "api/v1/pub/user/login", null, null, login).getAsJsonObject("data");
        token = data.get("token").getAsString();
        imToken = data.get("rongyunToken").getAsString();
        id = data.getAsJsonObject("user").get("id").getAsString();
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", nickname);
        profile.addProperty("sex", sex);
        profile.addProperty("avatar", "seed/system/avatar.png");
        call("PUT", "api/v1/user/profile", token, null, profile);
    }

    public void setting(String key, int value) throws Exception {
        JsonObject s = new JsonObject();
        s.addProperty(key, value);
        call("PUT", "api/v1/user/" + id + "/setting", token, null, s);
    }

    /** Sends a text; the relay's answer ("error" when refused). */
    public JsonObject send(String to, String text) throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        JsonObject m = new JsonObject();
        m.addProperty("conversationType", 1);
        m.addProperty("targetId", to);
        m.addProperty("objectName", "RC:TxtMsg");
        // The text body is itself JSON stored as a string inside the message, so it is encoded
        // twice; received and lastSignal parse it back.
        m.addProperty("content", content.toString());
        return call("POST", "im/send", null, imToken, m);
    }

    /** The last call signal with that action others sent this user (its content). */
    public JsonObject lastSignal(String action) throws Exception {
        JsonObject found = null;
        // Makes up to 20 polls and stops after the first pass that finds a match. Each poll asks
        // from since=0 with wait=1, and null is returned if no pass matched.
        for (int i = 0; i < 20 && found == null; i++) {
            JsonArray list = call("GET", "im/poll?since=0&wait=1", null, imToken, null).getAsJsonArray("messages");
            for (JsonElement e : list) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("objectName").getAsString().equals("RC:VCSignal") || m.get("senderUserId").getAsString().equals(id)) continue;
                JsonObject c = JsonParser.parseString(m.get("content").getAsString()).getAsJsonObject();
                // There is no break here, so a later match in the list replaces an earlier one,
                // and the last match in the poll's order is kept.
                if (action.equals(c.get("action").getAsString())) found = c;
            }
        }
        return found;
    }

    public void signal(String to, String action, String callId) throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("action", action);
        content.addProperty("callId", callId);
        content.addProperty("mediaType", "VIDEO");
        JsonObject m = new JsonObject();
        m.addProperty("conversationType", 1);
        m.addProperty("targetId", to);
        m.addProperty("objectName", "RC:VCSignal");
        m.addProperty("content", content.toString());
        call("POST", "im/send", null, imToken, m);
    }

    /** The texts others sent this user. */
    public List<String> received() throws Exception {
        List<String> out = new ArrayList<>();
        JsonArray list = call("GET", "im/poll?since=0&wait=0", null, imToken, null).getAsJsonArray("messages");
        for (JsonElement e : list) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("senderUserId").getAsString().equals(id)) continue;
            JsonObject c = JsonParser.parseString(m.get("content").getAsString()).getAsJsonObject();
            // A message without a text field is reported by its object name, which is how a call
            // summary appears as RC:VCSummary in CallTest.
            out.add(c.has("content") ? c.get("content").getAsString() : m.get("objectName").getAsString());
        }
        return out;
    }

    public static JsonObject call(String method, String path, String token, String imToken, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(JobTest.backend.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (imToken != null) c.setRequestProperty("X-IM-Token", imToken);
        if (body != null) {
            // setDoOutput has to be set before getOutputStream; sending a body also marks the
            // request as JSON in UTF-8.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Statuses of 400 and above are read from the error stream, which may be null. An error
        // reply is therefore returned as a parsed object instead of being thrown.
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            if (in != null) in.transferTo(buf);
        }
        String text = buf.toString(StandardCharsets.UTF_8);
        // A blank reply becomes an empty object, so callers reading data get null. JSON that is
        // not an object makes getAsJsonObject throw.
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }
}
