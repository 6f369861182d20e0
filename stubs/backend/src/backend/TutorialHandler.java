package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The home area: the image tutorials of a screen, per language (seed-home.json), and where each
 * user left each screen's tutorial.
 */
public final class TutorialHandler {
    private static final String DEFAULT_LANGUAGE = "en";

    private final JsonObject tutorials;
    /** user id -> screen -> id of the image the user skipped at. */
    private final Map<Integer, Map<String, String>> skippedAt = new HashMap<>();

    public TutorialHandler(BackendState state) {
        this.tutorials = state.areaSeed("home").getAsJsonObject("imageTutorials");
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/tutorials/image", this::imageTutorial);
        server.route("POST", "/api/v1/tutorials/image/session", this::saveSession);
    }

    /** The screen's tutorial in the asked language (else English) with where the user skipped, or 404. */
    private Http.Reply imageTutorial(Http.Request request) {
        String screen = Http.string(request.body(), "screen");
        JsonObject byLanguage = screen == null ? null : tutorials.getAsJsonObject(screen);
        if (byLanguage == null) {
            return Http.fail(404, "no tutorial for this screen");
        }
        String language = Http.string(request.body(), "language");
        JsonElement tutorial = language != null && byLanguage.has(language)
                ? byLanguage.get(language) : byLanguage.get(DEFAULT_LANGUAGE);
        JsonObject data = tutorial.getAsJsonObject().deepCopy();
        synchronized (this) {
            data.addProperty("skippedAt", skippedAt.getOrDefault(request.userId(), Map.of()).get(screen));
        }
        return Http.data(data);
    }

    /**
     * Records where a session ended: an image of the screen's tutorial where the user left (the next
     * session starts there), or, with showNextSession, a finished tutorial (the next starts afresh).
     */
    private Http.Reply saveSession(Http.Request request) {
        String screen = Http.string(request.body(), "screen");
        String imageId = Http.string(request.body(), "lastViewedImageId");
        JsonElement showNext = request.body().get("showNextSession");
        if (screen == null || !tutorials.has(screen) || imageId == null || !hasImage(screen, imageId)) {
            return Http.fail(400, "unknown screen or image");
        }
        synchronized (this) {
            Map<String, String> screens = skippedAt.computeIfAbsent(request.userId(), id -> new HashMap<>());
            if (showNext != null && showNext.isJsonPrimitive() && showNext.getAsBoolean()) {
                screens.remove(screen);
            } else {
                screens.put(screen, imageId);
            }
        }
        return Http.ok("session saved");
    }

    private boolean hasImage(String screen, String imageId) {
        for (Map.Entry<String, JsonElement> language : tutorials.getAsJsonObject(screen).entrySet()) {
            JsonArray images = language.getValue().getAsJsonObject().getAsJsonArray("image_tutorials");
            for (JsonElement image : images) {
                if (imageId.equals(image.getAsJsonObject().get("id").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
