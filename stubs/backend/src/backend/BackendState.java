package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** The seed (users and their students) and what the app has recorded, per user. All access is synchronized. */
public final class BackendState {
    private final Map<Integer, JsonObject> users = new HashMap<>();
    private final Map<String, Integer> userIdByToken = new HashMap<>();
    private final Map<Integer, Recorded> recorded = new HashMap<>();

    /** What the app has sent for one user. */
    private static final class Recorded {
        String fcmToken;
        String deviceType;
        String appVersion;
        String languageId;
        final Set<Integer> registeredStudents = new TreeSet<>();
    }

    /** Seed layout: {"users":[{"id","mobile","name","password","token","students":[...]}]}. */
    public BackendState(JsonObject seed) {
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject().deepCopy();
            int id = user.get("id").getAsInt();
            users.put(id, user);
            userIdByToken.put(user.get("token").getAsString(), id);
        }
    }

    public static BackendState load(Path seedFile) throws IOException {
        String text = Files.readString(seedFile, StandardCharsets.UTF_8);
        BackendState state = new BackendState(JsonParser.parseString(text).getAsJsonObject());
        state.seedDir = seedFile.toAbsolutePath().getParent();
        return state;
    }

    private Path seedDir;

    /** An area's own seed data: seed-AREA.json beside seed.json. */
    public JsonObject areaSeed(String area) {
        try {
            String text = Files.readString(seedDir.resolve("seed-" + area + ".json"), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The id of the user with this token, or null when the token is null or unknown. */
    public synchronized Integer userIdForToken(String token) {
        return token == null ? null : userIdByToken.get(token);
    }

    /** A copy of the user's students from the seed. */
    public synchronized JsonArray students(int userId) {
        JsonArray students = users.get(userId).getAsJsonArray("students");
        return students == null ? new JsonArray() : students.deepCopy();
    }

    /** Adds a student to the user, with the next free id and said over all users' students; returns a copy. */
    public synchronized JsonObject addStudent(int userId, JsonObject student) {
        int id = 0;
        int said = 0;
        for (JsonObject user : users.values()) {
            for (JsonElement known : user.getAsJsonArray("students")) {
                id = Math.max(id, known.getAsJsonObject().get("id").getAsInt());
                said = Math.max(said, known.getAsJsonObject().get("said").getAsInt());
            }
        }
        JsonObject added = student.deepCopy();
        added.addProperty("id", id + 1);
        added.addProperty("said", said + 1);
        users.get(userId).getAsJsonArray("students").add(added);
        return added.deepCopy();
    }

    public synchronized boolean ownsStudent(int userId, int said) {
        for (JsonElement student : students(userId)) {
            if (student.getAsJsonObject().get("said").getAsInt() == said) {
                return true;
            }
        }
        return false;
    }

    public synchronized void saveFcmToken(int userId, String fcmToken, String deviceType, String appVersion) {
        Recorded r = recorded(userId);
        r.fcmToken = fcmToken;
        r.deviceType = deviceType;
        r.appVersion = appVersion;
    }

    /** Records the student as registered; false (and nothing recorded) when the said is not one of the user's. */
    public synchronized boolean registerStudent(int userId, int said) {
        if (!ownsStudent(userId, said)) {
            return false;
        }
        recorded(userId).registeredStudents.add(said);
        return true;
    }

    public synchronized void setLanguage(int userId, String languageId) {
        recorded(userId).languageId = languageId;
    }

    /** The app version last sent with the push token, or null. */
    public synchronized String appVersion(int userId) {
        return recorded(userId).appVersion;
    }

    /** The user's profile: seed id, name and mobile plus what has been recorded (null when not yet). */
    public synchronized JsonObject profile(int userId) {
        JsonObject user = users.get(userId);
        Recorded r = recorded(userId);
        JsonObject profile = new JsonObject();
        profile.add("id", user.get("id"));
        profile.add("name", user.get("name"));
        profile.add("mobile", user.get("mobile"));
        profile.addProperty("fcmToken", r.fcmToken);
        profile.addProperty("deviceType", r.deviceType);
        profile.addProperty("languageId", r.languageId);
        JsonArray registered = new JsonArray();
        r.registeredStudents.forEach(registered::add);
        profile.add("registeredStudents", registered);
        return profile;
    }

    /** The id of the user with this mobile, or null. */
    public synchronized Integer userIdForMobile(String mobile) {
        for (Map.Entry<Integer, JsonObject> user : users.entrySet()) {
            if (user.getValue().get("mobile").getAsString().equals(mobile)) {
                return user.getKey();
            }
        }
        return null;
    }

    /** Adds a parent with no students; a null password means one still has to be set. Returns the new id. */
    public synchronized int addUser(String mobile, String name, String password) {
        int id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("name", name);
        user.addProperty("password", password);
        user.add("students", new JsonArray());
        users.put(id, user);
        return id;
    }

    public synchronized boolean hasPassword(int userId) {
        JsonElement password = users.get(userId).get("password");
        return password != null && !password.isJsonNull();
    }

    public synchronized boolean passwordMatches(int userId, String password) {
        return hasPassword(userId) && users.get(userId).get("password").getAsString().equals(password);
    }

    public synchronized void setPassword(int userId, String password) {
        users.get(userId).addProperty("password", password);
    }

    /** Logout: none of the user's tokens works any more. */
    public synchronized void revokeTokens(int userId) {
        userIdByToken.values().removeIf(id -> id == userId);
    }

    /** A new bearer token for the user; earlier tokens stay valid. */
    public synchronized String issueToken(int userId) {
        String token = java.util.UUID.randomUUID().toString();
        userIdByToken.put(token, userId);
        return token;
    }

    private Recorded recorded(int userId) {
        return recorded.computeIfAbsent(userId, id -> new Recorded());
    }
}
