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
 * per parent (seq counts up), the school search by name over the active schools in seed-goals.json,
 * adding students to the parent (school code or open school checked, students the parent already has
 * reported as duplicates; the new ones join the parent's students in the shared state, in the current
 * academic year of seed-goals.json) and logout (the parent's tokens stop working).
 */
public final class GoalsHandler {
    private static final int MIN_QUERY = 3;

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Integer> lastSeq = new HashMap<>();
    private final JsonArray schools;
    private final JsonObject acadyear;
    private final BackendState state;

    public GoalsHandler(BackendState state) {
        this.state = state;
        schools = state.areaSeed("goals").getAsJsonArray("schools");
        acadyear = state.areaSeed("goals").getAsJsonObject("acadyear");
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/goals/student-login-code", this::studentLoginCode);
        server.route("POST", "/api/v1/schools/search", this::searchSchools);
        server.route("POST", "/api/v1/students/add", this::addStudents);
        server.route("POST", "/api/v1/auth/logout", this::logout);
    }

    private Http.Reply logout(Http.Request request) {
        state.revokeTokens(request.userId());
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        return new Http.Reply(200, json);
    }

    /** Each student is checked; any error keeps every student out (success false with the error list). */
    private synchronized Http.Reply addStudents(Http.Request request) {
        JsonArray known = state.students(request.userId());
        JsonArray errorList = new JsonArray();
        JsonObject dialogue = null;
        JsonArray students = request.body().getAsJsonArray("students");
        for (JsonElement element : students) {
            JsonObject child = element.getAsJsonObject();
            JsonArray errors = new JsonArray();
            for (JsonElement k : known) {
                JsonObject student = k.getAsJsonObject();
                if (student.get("firstname").getAsString().equalsIgnoreCase(Http.string(child, "firstName"))
                        && student.get("lastname").getAsString().equalsIgnoreCase(Http.string(child, "lastName"))) {
                    errors.add(error("duplicateData", Http.string(child, "firstName") + " " + Http.string(child, "lastName") + " is already added"));
                }
            }
            if (!child.get("isOpenSchool").getAsBoolean()) {
                if (school("school_code", child.get("schoolCode")) == null) {
                    errors.add(error("schoolCode", "Invalid school code"));
                }
            } else {
                JsonObject school = school("id", child.get("schoolId"));
                if (school != null && school.get("partnerschool_id").getAsInt() > 0) {
                    dialogue = new JsonObject();
                    dialogue.addProperty("title", "Partner school");
                    dialogue.addProperty("body", school.get("school_name").getAsString() + " is a partner school: ask it for the school code");
                }
            }
            if (!errors.isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("orderId", child.get("orderId").getAsInt());
                item.add("errors", errors);
                errorList.add(item);
            }
        }
        JsonObject data = new JsonObject();
        JsonObject json = new JsonObject();
        json.add("data", data);
        if (!errorList.isEmpty() || dialogue != null) {
            json.addProperty("success", false);
            json.addProperty("msg", "students not added");
            data.add("errorList", errorList.isEmpty() ? null : errorList);
            data.add("errorDialogue", dialogue);
            return new Http.Reply(200, json);
        }
        JsonArray added = new JsonArray();
        for (JsonElement element : students) {
            JsonObject child = element.getAsJsonObject();
            JsonObject student = new JsonObject();
            student.add("acadyrid", acadyear.get("id"));
            student.add("acadyrcode", acadyear.get("code"));
            student.addProperty("firstname", Http.string(child, "firstName"));
            student.addProperty("lastname", Http.string(child, "lastName"));
            student.addProperty("gender", Http.string(child, "gender"));
            student.addProperty("dateofbirth", Http.string(child, "dateOfBirth"));
            student.addProperty("regularclassname", Http.string(child, "className"));
            student = state.addStudent(request.userId(), student);
            added.add(student);
            known.add(student);
        }
        JsonObject year = acadyear.deepCopy();
        year.add("student", added);
        JsonArray acadyears = new JsonArray();
        acadyears.add(year);
        JsonObject user = new JsonObject();
        user.addProperty("id", request.userId());
        user.add("acadyears", acadyears);
        user.add("student", known);
        JsonObject message = new JsonObject();
        message.addProperty("title", "Students added");
        message.addProperty("content", students.size() + " student(s) added");
        message.addProperty("buttonText", "Go to dashboard");
        data.add("user", user);
        data.add("completionMessage", message);
        json.addProperty("success", true);
        json.addProperty("msg", "students added");
        return new Http.Reply(200, json);
    }

    private static JsonObject error(String key, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("key", key);
        error.addProperty("msg", msg);
        return error;
    }

    /** The active school whose field equals the value, or null. */
    private JsonObject school(String field, JsonElement value) {
        for (JsonElement element : schools) {
            JsonObject school = element.getAsJsonObject();
            if (school.get("is_active").getAsBoolean() && school.has(field) && value != null
                    && school.get(field).getAsString().equalsIgnoreCase(value.getAsString())) {
                return school;
            }
        }
        return null;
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
