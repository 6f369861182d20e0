package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The goals area (goals, child details): one-time login codes for the student web portal, numbered
 * per parent (seq counts up), and the school search by name over the active schools in seed-goals.json.
 */
public final class GoalsHandler {
    private static final int MIN_QUERY = 3;

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Integer> lastSeq = new HashMap<>();
    private final JsonArray schools;

    public GoalsHandler(BackendState state) {
        schools = state.areaSeed("goals").getAsJsonArray("schools");
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/goals/student-login-code", this::studentLoginCode);
        server.route("POST", "/api/v1/schools/search", this::searchSchools);
    }

    private Http.Reply searchSchools(Http.Request request) {
        String query = Http.string(request.body(), "query");
        if (query == null || query.trim().length() < MIN_QUERY) {
            return Http.fail(400, "type at least " + MIN_QUERY + " letters");
        }
        String needle = query.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement element : schools) {
            JsonObject school = element.getAsJsonObject();
            if (school.get("is_active").getAsBoolean()
                    && school.get("school_name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(school.deepCopy());
            }
        }
        if (found.isEmpty()) {
            return Http.ok("No school found for " + query.trim());
        }
        return Http.data(found);
    }

    private synchronized Http.Reply studentLoginCode(Http.Request request) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        int seq = lastSeq.merge(request.userId(), 1, Integer::sum);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("code", code.toString());
        json.addProperty("seq", seq);
        json.addProperty("msg", "login code issued");
        return new Http.Reply(200, json);
    }
}
