package backend;

import com.google.gson.JsonObject;

/**
 * The quiz area's endpoints (home quiz, media for download, payments), seeded from seed-quiz.json.
 */
public final class QuizHandler {
    private final PaymentHandler payments;

    public QuizHandler(BackendState state) {
        JsonObject seed = state.areaSeed("quiz");
        payments = new PaymentHandler(state, seed.getAsJsonObject("payments"));
    }

    public void register(BackendServer server) {
        payments.register(server);
    }
}
