/*
 * STAND-IN for the app's backend server (see StandInServer): the paths of the area
 * core (start, platform, login, avatar, feedback, version, download).
 * Each handler computes its reply from the seed and the request; changes are kept in memory.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(StandInServer s) {
        s.route("login/login.action", req -> login(s, req));
        s.userRoute("user/logout.action", (req, user) -> logout(s, req, user));
        s.userRoute("user/saveHeadIcon.action", (req, user) -> saveHeadIcon(req, user));
        s.userRoute("user/sendMail.action", (req, user) -> sendMail(s, req, user));
        s.route("version.html", req -> app(s).get("version_code").getAsString());
        s.route(app(s).get("apk_name").getAsString(), req -> StandInServer.Reply.bytes(200,
                "application/vnd.android.package-archive", apk(app(s).get("version_code").getAsString())));
    }

    private static JsonObject app(StandInServer s) {
        return s.seed().getAsJsonObject("app");
    }

    /**
     * user_id (with the platform suffix) and password arrive Base64-encoded. flag 1 signed in,
     * -1 unknown user, -2 wrong password, -3 expired. On success the reply carries both in plain
     * text and a session cookie (Set-Cookie holding ';').
     */
    private static Object login(StandInServer s, StandInServer.Request req) {
        String userId = decode(req.param("user_id"));
        String password = decode(req.param("password"));
        JsonObject user = s.user(userId);
        if (user == null) {
            return StandInServer.obj("flag", -1);
        }
        if (!user.get("password").getAsString().equals(password)) {
            return StandInServer.obj("flag", -2);
        }
        if (user.has("expired") && user.get("expired").getAsBoolean()) {
            return StandInServer.obj("flag", -3);
        }
        JsonObject userInfo = StandInServer.obj("user_type", user.get("user_type").getAsInt(),
                "classNo", user.get("classNo").getAsString(), "className", user.get("className").getAsString());
        JsonObject reply = StandInServer.obj("flag", 1, "user_id", userId, "password", password,
                "username", user.get("username").getAsString(), "head_icon", user.get("head_icon").getAsInt());
        reply.add("userInfo", userInfo);
        return StandInServer.Reply.json(reply).header("Set-Cookie", s.issueSession(userId));
    }

    private static String decode(String base64) {
        if (base64 == null) {
            return "";
        }
        try {
            return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Records the sign-off of the session's user; the app reads nothing of the reply. */
    private static Object logout(StandInServer s, StandInServer.Request req, JsonObject user) {
        List<String> signOffs = s.store("signOffs", ArrayList::new);
        signOffs.add(user.get("user_id").getAsString());
        s.endSession(req);
        return StandInServer.toJson(StandInServer.obj("code", 1, "loginFlag", StandInServer.LOGIN_OK));
    }

    /** Stores the chosen avatar (0..9) for the session's user: code 1 saved, 0 not. */
    private static Object saveHeadIcon(StandInServer.Request req, JsonObject user) {
        int icon = req.intParam("head_icon", -1);
        if (icon < 0 || icon > 9) {
            return StandInServer.obj("code", 0, "loginFlag", StandInServer.LOGIN_OK);
        }
        user.addProperty("head_icon", icon);
        return StandInServer.obj("code", 1, "loginFlag", StandInServer.LOGIN_OK);
    }

    /**
     * Feedback, as a form (no photos) or multipart (photos in parts named "file"). Kept in the
     * store "feedback" with the sender and the photos' names and sizes. code "1" stored.
     */
    private static Object sendMail(StandInServer s, StandInServer.Request req, JsonObject user) {
        String question = req.param("question", "").trim();
        if (question.isEmpty()) {
            return StandInServer.obj("code", "0", "message", "问题意见不能为空", "loginFlag", StandInServer.LOGIN_OK);
        }
        List<JsonObject> photos = new ArrayList<>();
        for (StandInServer.FilePart part : req.files) {
            if ("file".equals(part.name)) {
                photos.add(StandInServer.obj("filename", part.filename, "contentType", part.contentType,
                        "size", part.data.length));
            }
        }
        JsonObject mail = StandInServer.obj("user_id", user.get("user_id").getAsString(),
                "question", question, "contact", req.param("contact", ""), "model", req.param("model", ""),
                "version", req.param("version", ""), "versionname", req.param("versionname", ""),
                "time", StandInServer.formatTime(System.currentTimeMillis()));
        mail.add("photos", StandInServer.arr(photos));
        List<JsonObject> feedback = s.store("feedback", ArrayList::new);
        feedback.add(mail);
        return StandInServer.obj("code", "1", "message", "提交成功，共" + photos.size() + "张图片", "loginFlag", StandInServer.LOGIN_OK);
    }

    /**
     * The APK of the given version. The real package can't be had: a zip (an APK is one) holding
     * a note of its version, enough for a download and a hand-over to the installer.
     */
    private static byte[] apk(String versionCode) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("versionCode=" + versionCode + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
