package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The leaderboard area: a student's card (level, reward coins, rewards, rank), the rank list of a rank
 * type (students ordered by their XP of that type, paged after the last id sent, with each
 * student's move since the last ranking), the journey through the levels, and profile pictures
 * (a multipart upload kept in memory and served back under /files/profile/). Students, their XP
 * and the levels come from seed-leaderboard.json.
 */
public final class LeaderBoardHandler {
    private static final String UPLOAD = "/api/v1/parent/leaderboard/profile-pic";
    private static final String PICTURES = "/files/profile/";
    private static final int PAGE_SIZE = 5;

    private final BackendState state;
    private final JsonArray levels;
    private final List<String> rankTypes = new ArrayList<>();
    private final List<JsonObject> students = new ArrayList<>();
    /** said -> the address of the student's last uploaded picture. */
    private final Map<Integer, String> pictureUrls = new HashMap<>();
    /** picture file name -> its bytes. */
    private final Map<String, byte[]> pictures = new HashMap<>();
    private BackendServer server;

    public LeaderBoardHandler(BackendState state) {
        this.state = state;
        JsonObject seed = state.areaSeed("leaderboard");
        levels = seed.getAsJsonArray("levels");
        seed.getAsJsonArray("rankTypes").forEach(type -> rankTypes.add(type.getAsString()));
        seed.getAsJsonArray("students").forEach(student -> students.add(student.getAsJsonObject()));
    }

    public void register(BackendServer server) {
        this.server = server;
        server.route("POST", "/api/v1/parent/leaderboard/card-data", this::cardData);
        server.route("POST", "/api/v1/parent/leaderboard/ranks", this::ranks);
        server.route("POST", "/api/v1/parent/leaderboard/journey", this::journey);
        server.fileRoute(UPLOAD, this::upload);
        server.fileRoute(PICTURES, this::picture);
    }

    private Http.Reply cardData(Http.Request request) {
        JsonObject student = ownStudent(request, Http.integer(request.body(), "saId"));
        if (student == null) {
            return Http.fail(404, "student not found");
        }
        int xps = xps(student, "overall");
        JsonObject level = levelOf(xps);
        JsonObject card = new JsonObject();
        card.addProperty("studentName", student.get("name").getAsString());
        card.addProperty("profileImage", picture(student));
        card.addProperty("showPendingClasses", false);
        card.addProperty("levelRibbonImage", "");
        card.addProperty("levelNo", level.get("level").getAsInt());
        card.addProperty("levelName", level.get("levelName").getAsString());
        JsonObject rank = new JsonObject();
        rank.addProperty("unit", "overall");
        rank.addProperty("value", ranking("overall").indexOf(student) + 1);
        rank.addProperty("rankImageUrl", "");
        card.add("rank", rank);
        card.addProperty("totalLEADos", student.get("coins").getAsInt());
        card.addProperty("totalRewards", student.get("rewards").getAsInt());
        card.addProperty("isLeaderBoardEnabled", true);
        card.addProperty("isAchievementEnabled", false);
        card.addProperty("regularClassId", 0);
        card.addProperty("rewardProgramEnabled", true);
        card.addProperty("xpNewTag", false);
        return Http.data(card);
    }

    /** One page of the ranking after lastId ("0": from the top), and the asking student's own entry. */
    private Http.Reply ranks(Http.Request request) {
        JsonObject self = ownStudent(request, Http.integer(request.body(), "saId"));
        if (self == null) {
            return Http.fail(404, "student not found");
        }
        String rankType = Http.string(request.body(), "rankType");
        if (!rankTypes.contains(rankType)) {
            return Http.fail(400, "unknown rank type");
        }
        List<JsonObject> ranking = ranking(rankType);
        Integer lastId = Http.integer(request.body(), "lastId");
        int from = 0;
        for (int i = 0; lastId != null && lastId != 0 && i < ranking.size(); i++) {
            if (ranking.get(i).get("said").getAsInt() == lastId) {
                from = i + 1;
            }
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, ranking.size()); i++) {
            page.add(entry(ranking, i, rankType, false));
        }
        JsonObject data = new JsonObject();
        data.add("ranks", page);
        data.add("selfRank", entry(ranking, ranking.indexOf(self), rankType, true));
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("msg", "ranks");
        json.add("data", data);
        return new Http.Reply(200, json);
    }

    /** Every level with the student's place on it: done below the student's XP, active where it lies. */
    private Http.Reply journey(Http.Request request) {
        JsonObject student = ownStudent(request, Http.integer(request.body(), "saId"));
        if (student == null) {
            return Http.fail(404, "student not found");
        }
        int xps = xps(student, "overall");
        JsonObject current = levelOf(xps);
        JsonArray journeyLevels = new JsonArray();
        for (JsonElement element : levels) {
            JsonObject level = element.getAsJsonObject().deepCopy();
            int others = 0;
            for (JsonObject other : students) {
                if (other != student && levelOf(xps(other, "overall")).get("level").equals(level.get("level"))) {
                    others++;
                }
            }
            level.addProperty("isLevelCompleted", xps > level.get("maxRequiredXps").getAsInt());
            level.addProperty("isLevelActive", level.get("level").equals(current.get("level")));
            level.addProperty("otherStudents", others + " other students");
            journeyLevels.add(level);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentLevel", current.get("levelName").getAsString());
        data.addProperty("currentLevelId", current.get("level").getAsInt());
        data.addProperty("earnedXps", xps);
        data.add("levels", journeyLevels);
        return Http.data(data);
    }

    /** The multipart form (version, studentId, file) of one of the parent's students. */
    private void upload(HttpExchange exchange) throws IOException {
        Integer userId = state.userIdForToken(Http.bearerToken(exchange));
        if (userId == null) {
            Http.send(exchange, Http.fail(401, "unauthorized"));
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (!"POST".equals(exchange.getRequestMethod()) || at < 0) {
            Http.send(exchange, Http.fail(400, "multipart form expected"));
            return;
        }
        Map<String, byte[]> parts = parts(exchange.getRequestBody().readAllBytes(), type.substring(at + 9));
        String studentId = parts.containsKey("studentId") ? new String(parts.get("studentId"), StandardCharsets.UTF_8) : "";
        Integer said = null;
        for (JsonElement student : state.students(userId)) {
            if (student.getAsJsonObject().get("id").getAsString().equals(studentId)) {
                said = student.getAsJsonObject().get("said").getAsInt();
            }
        }
        byte[] file = parts.get("file");
        if (said == null || file == null || file.length == 0 || !parts.containsKey("version")) {
            Http.send(exchange, Http.fail(400, "student, version and picture needed"));
            return;
        }
        String url;
        synchronized (this) {
            String name = studentId + "-" + (pictures.size() + 1) + ".png";
            pictures.put(name, file);
            url = server.baseUrl() + PICTURES.substring(1) + name;
            pictureUrls.put(said, url);
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("msg", "profile picture saved");
        json.addProperty("data", url);
        Http.send(exchange, new Http.Reply(200, json));
    }

    private void picture(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = pictures.get(exchange.getRequestURI().getPath().substring(PICTURES.length()));
        }
        if (bytes == null) {
            Http.send(exchange, Http.fail(404, "not found"));
            return;
        }
        Http.send(exchange, Http.bytes("image/png", bytes));
    }

    /** The form's parts by name, each part's body as sent. */
    private static Map<String, byte[]> parts(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headers = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headers);
            int blank = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headers);
            if (next < 0 || blank < 0 || blank > next) {
                break;
            }
            String head = new String(body, headers, blank - headers, StandardCharsets.ISO_8859_1);
            int name = head.indexOf("name=\"");
            if (name >= 0) {
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, blank + 4, next - 2 - (blank + 4));
                parts.put(head.substring(name + 6, head.indexOf('"', name + 6)), content.toByteArray());
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private JsonObject ownStudent(Http.Request request, Integer said) {
        if (said == null || !state.ownsStudent(request.userId(), said)) {
            return null;
        }
        for (JsonObject student : students) {
            if (student.get("said").getAsInt() == said) {
                return student;
            }
        }
        return null;
    }

    /** Students by their XP of the type, most first; equal XP by said. */
    private List<JsonObject> ranking(String rankType) {
        List<JsonObject> ranking = new ArrayList<>(students);
        ranking.sort(Comparator.comparingInt((JsonObject s) -> -xps(s, rankType))
                .thenComparingInt(s -> s.get("said").getAsInt()));
        return ranking;
    }

    /**
     * A place in the ranking; posIndicator is how many places the student rose (negative: fell)
     * since the last ranking. The asking student's own entry says how many XP reach the next place.
     */
    private JsonObject entry(List<JsonObject> ranking, int index, String rankType, boolean self) {
        JsonObject student = ranking.get(index);
        JsonObject entry = new JsonObject();
        entry.addProperty("saId", student.get("said").getAsInt());
        entry.addProperty("rank", index + 1);
        entry.addProperty("studentImageUrl", picture(student));
        entry.addProperty("posIndicator", student.getAsJsonObject("lastRank").get(rankType).getAsInt() - (index + 1));
        entry.addProperty("name", student.get("name").getAsString());
        entry.addProperty("xps", xps(student, rankType));
        if (self && index > 0) {
            JsonObject action = new JsonObject();
            action.addProperty("title", "Earn " + (xps(ranking.get(index - 1), rankType) - xps(student, rankType) + 1)
                    + " XPs to reach rank " + index);
            action.addProperty("toScreen", "home_quiz");
            JsonObject earnMore = new JsonObject();
            earnMore.add("action", action);
            entry.add("earnMoreXp", earnMore);
        }
        return entry;
    }

    private JsonObject levelOf(int xps) {
        JsonObject found = levels.get(0).getAsJsonObject();
        for (JsonElement level : levels) {
            if (xps >= level.getAsJsonObject().get("minRequiredXps").getAsInt()) {
                found = level.getAsJsonObject();
            }
        }
        return found;
    }

    private synchronized String picture(JsonObject student) {
        return pictureUrls.getOrDefault(student.get("said").getAsInt(), "");
    }

    private static int xps(JsonObject student, String rankType) {
        return student.getAsJsonObject("xps").get(rankType).getAsInt();
    }
}
