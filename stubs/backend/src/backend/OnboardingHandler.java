package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The parent-onboarding area: the value-calculation scratch cards (seed-onboarding.json), which of
 * them each user has revealed, and whether the user has submitted the feedback. The reveal badge
 * shows once every card is revealed and until the feedback is in.
 */
public final class OnboardingHandler {
    private static final String COMPLETED = "completed";
    private static final String PENDING = "pending";

    private final BackendState state;
    private final JsonObject valueCalculation;
    private final Map<Integer, Set<String>> revealed = new HashMap<>();
    private final Set<Integer> feedbackSubmitted = new HashSet<>();

    public OnboardingHandler(BackendState state) {
        this.state = state;
        this.valueCalculation = state.areaSeed("onboarding").getAsJsonObject("valueCalculation");
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/parent/onboarding/value-calculation", this::cards);
        server.route("POST", "/api/v1/parent/onboarding/value-calculation/reveal", this::reveal);
        server.route("POST", "/api/v1/parent/onboarding/value-calculation/feedback", this::feedback);
    }

    /** The cards of one of the user's students, each completed or pending, with the share page and the report. */
    private Http.Reply cards(Http.Request request) {
        Integer saId = Http.integer(request.body(), "saId");
        if (!forCaller(request)) {
            return Http.fail(403, "not your account");
        }
        if (saId == null || !state.ownsStudent(request.userId(), saId)) {
            return Http.fail(404, "student not found");
        }
        JsonObject data = new JsonObject();
        data.add("bgBanner", valueCalculation.get("bgBanner"));
        JsonArray list = new JsonArray();
        synchronized (this) {
            Set<String> done = revealed.getOrDefault(request.userId(), Set.of());
            for (JsonElement card : valueCalculation.getAsJsonArray("cards")) {
                JsonObject copy = card.getAsJsonObject().deepCopy();
                copy.addProperty("state", done.contains(copy.get("contentid").getAsString()) ? COMPLETED : PENDING);
                list.add(copy);
            }
            data.addProperty("showRevealBadge", showRevealBadge(request.userId()));
        }
        data.add("vcList", list);
        data.add("sharePage", valueCalculation.get("sharePage"));
        data.add("happinessIndexData", valueCalculation.get("happinessIndexData"));
        return Http.data(data);
    }

    /** Records the card as revealed by the user; answers whether the reveal badge now shows. */
    private Http.Reply reveal(Http.Request request) {
        String contentId = Http.string(request.body(), "contentid");
        if (!forCaller(request)) {
            return Http.fail(403, "not your account");
        }
        if (contentId == null || !isCard(contentId)) {
            return Http.fail(404, "no such card");
        }
        JsonObject data = new JsonObject();
        synchronized (this) {
            revealed.computeIfAbsent(request.userId(), id -> new HashSet<>()).add(contentId);
            data.addProperty("showRevealBadge", showRevealBadge(request.userId()));
        }
        return Http.data(data);
    }

    /** Records that the user submitted the feedback. */
    private Http.Reply feedback(Http.Request request) {
        if (!forCaller(request)) {
            return Http.fail(403, "not your account");
        }
        synchronized (this) {
            feedbackSubmitted.add(request.userId());
        }
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        return Http.data(data);
    }

    /** The body's userId, when given, must be the token's user. */
    private static boolean forCaller(Http.Request request) {
        Integer userId = Http.integer(request.body(), "userId");
        return userId == null || userId == request.userId();
    }

    private boolean isCard(String contentId) {
        for (JsonElement card : valueCalculation.getAsJsonArray("cards")) {
            if (contentId.equals(card.getAsJsonObject().get("contentid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private boolean showRevealBadge(int userId) {
        return revealed.getOrDefault(userId, Set.of()).size() == valueCalculation.getAsJsonArray("cards").size()
                && !feedbackSubmitted.contains(userId);
    }
}
