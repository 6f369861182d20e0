package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The live-class videos: how far each of the parent's students watched a video (the furthest point
 * is kept, so watching again from the start loses nothing) and the completed tasks, each awarding
 * its XP once.
 */
public final class LiveClassHandler {
    private static final int TASK_XP = 10;

    private final BackendState state;
    private final Map<String, Long> watchedTill = new HashMap<>();
    private final Set<String> completed = new HashSet<>();

    public LiveClassHandler(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/liveclass/progress", this::progress);
        server.route("POST", "/api/v1/liveclass/complete", this::complete);
    }

    private synchronized Http.Reply progress(Http.Request request) {
        Integer videoId = Http.integer(request.body(), "videoId");
        Integer said = Http.integer(request.body(), "studentAdmissionsId");
        Integer position = Http.integer(request.body(), "watchedTill");
        if (videoId == null || said == null || position == null || position < 0) {
            return Http.fail(400, "videoId, studentAdmissionsId and watchedTill are needed");
        }
        if (!state.ownsStudent(request.userId(), said)) {
            return Http.fail(403, "not your student");
        }
        long furthest = watchedTill.merge(videoId + "/" + said, position.longValue(), Math::max);
        JsonObject data = new JsonObject();
        data.addProperty("videoId", videoId);
        data.addProperty("studentAdmissionsId", said);
        data.addProperty("watchedTill", furthest);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("msg", "progress saved");
        json.add("data", data);
        return new Http.Reply(200, json);
    }

    private synchronized Http.Reply complete(Http.Request request) {
        Integer videoId = Http.integer(request.body(), "videoId");
        Integer said = Http.integer(request.body(), "said");
        if (videoId == null || said == null) {
            return Http.fail(400, "videoId and said are needed");
        }
        if (!state.ownsStudent(request.userId(), said)) {
            return Http.fail(403, "not your student");
        }
        String key = videoId + "/" + said;
        if (!watchedTill.containsKey(key)) {
            return Http.fail(409, "the video was not watched");
        }
        if (!completed.add(key)) {
            return Http.fail(409, "task already completed");
        }
        JsonObject message = new JsonObject();
        message.addProperty("title", "Live class done");
        message.addProperty("content", "The live class is complete.");
        message.addProperty("cancelable", true);
        message.addProperty("buttonText", "OK");
        message.addProperty("earnedXp", String.valueOf(TASK_XP));
        message.addProperty("imageUrl", "");
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("msg_xp", "You earned " + TASK_XP + " XP");
        json.add("completion_message_xp", message);
        return new Http.Reply(200, json);
    }
}
