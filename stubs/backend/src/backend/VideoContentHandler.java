package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The video players' content calls: a student's content record for a catalogue video (seed-canary.json)
 * and how far it was watched. Watching 99 % or more of a video the first time awards its XP.
 */
public final class VideoContentHandler {
    private final BackendState state;
    private final Map<String, JsonObject> catalogue = new HashMap<>();
    /** Records by "saId/contentId". */
    private final Map<String, Record> records = new HashMap<>();

    private static final class Record {
        final String contentId;
        String contentType;
        String activityType;
        long watchedDuration;
        boolean completed;

        Record(String contentId) {
            this.contentId = contentId;
        }

        JsonObject json() {
            JsonObject json = new JsonObject();
            json.addProperty("contentId", contentId);
            json.addProperty("contentType", contentType);
            json.addProperty("activityType", activityType);
            json.addProperty("watchedDuration", watchedDuration);
            json.addProperty("completed", completed);
            return json;
        }
    }

    public VideoContentHandler(BackendState state) {
        this.state = state;
        for (JsonElement content : state.areaSeed("canary").getAsJsonArray("contents")) {
            catalogue.put(content.getAsJsonObject().get("contentId").getAsString(), content.getAsJsonObject());
        }
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/content/create", this::create);
        server.route("POST", "/api/v1/content/progress", this::progress);
    }

    /** Creates the student's record of the content; an existing record is returned as it is. */
    private synchronized Http.Reply create(Http.Request request) {
        Http.Reply refused = check(request);
        if (refused != null) {
            return refused;
        }
        Record record = record(request.body());
        return Http.data(record.json());
    }

    /** Records the watched position; the first time 99 % or more is watched, the video's XP is awarded. */
    private synchronized Http.Reply progress(Http.Request request) {
        Http.Reply refused = check(request);
        if (refused != null) {
            return refused;
        }
        Integer watched = Http.integer(request.body(), "watchedDuration");
        if (watched == null || watched < 0) {
            return Http.fail(400, "watchedDuration required");
        }
        Record record = record(request.body());
        record.watchedDuration = watched;
        JsonObject content = catalogue.get(record.contentId);
        long duration = content.get("videoDuration").getAsLong();
        boolean award = !record.completed && watched * 100L / duration >= 99;
        record.completed |= award;
        int xps = award ? content.get("xps").getAsInt() : 0;
        JsonObject data = new JsonObject();
        data.addProperty("xps", xps);
        data.addProperty("xpPopupText", award ? "You earned " + xps + " XP" : "");
        data.addProperty("showXpPopup", award);
        return Http.data(data);
    }

    /** A refusal when the content is unknown or the student is not the parent's; else null. */
    private Http.Reply check(Http.Request request) {
        String contentId = Http.string(request.body(), "contentId");
        if (contentId == null || !catalogue.containsKey(contentId)) {
            return Http.fail(404, "content not found");
        }
        Integer saId = Http.integer(request.body(), "saId");
        if (saId == null || !state.ownsStudent(request.userId(), saId)) {
            return Http.fail(404, "student not found");
        }
        return null;
    }

    private Record record(JsonObject body) {
        String contentId = Http.string(body, "contentId");
        Record record = records.computeIfAbsent(Http.integer(body, "saId") + "/" + contentId, key -> new Record(contentId));
        String contentType = Http.string(body, "contentType");
        String activityType = Http.string(body, "activityType");
        if (contentType != null) {
            record.contentType = contentType;
        }
        if (activityType != null) {
            record.activityType = activityType;
        }
        return record;
    }
}
