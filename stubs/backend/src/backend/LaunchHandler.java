package backend;

import java.util.Set;

/** The launch area: push token, student registration, language, profile and students list. */
public final class LaunchHandler {
    private static final Set<String> LANGUAGES = Set.of("en", "hi", "te", "ta", "kn", "gu", "mr");

    private final BackendState state;

    public LaunchHandler(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/parent/fcm-token", this::saveFcmToken);
        server.route("POST", "/api/v1/parent/students/register", this::registerStudent);
        server.route("POST", "/api/v1/parent/language", this::setLanguage);
        server.route("GET", "/api/v1/parent/profile", this::profile);
        server.route("GET", "/api/v1/parent/students", this::students);
    }

    private Http.Reply saveFcmToken(Http.Request request) {
        String fcmToken = Http.string(request.body(), "fcmToken");
        if (fcmToken == null || fcmToken.isBlank()) {
            return Http.fail(400, "fcmToken required");
        }
        String deviceType = Http.string(request.body(), "deviceType");
        String appVersion = Http.string(request.body(), "appVersion");
        state.saveFcmToken(request.userId(), fcmToken, deviceType, appVersion);
        return Http.ok("token saved");
    }

    private Http.Reply registerStudent(Http.Request request) {
        Integer said = Http.integer(request.body(), "said");
        if (said == null || !state.registerStudent(request.userId(), said)) {
            return Http.fail(404, "student not found");
        }
        return Http.ok("student registered");
    }

    private Http.Reply setLanguage(Http.Request request) {
        String languageId = Http.string(request.body(), "languageId");
        if (languageId == null || !LANGUAGES.contains(languageId)) {
            return Http.fail(400, "unsupported language");
        }
        state.setLanguage(request.userId(), languageId);
        return Http.ok("language updated");
    }

    private Http.Reply profile(Http.Request request) {
        return Http.data(state.profile(request.userId()));
    }

    private Http.Reply students(Http.Request request) {
        return Http.data(state.students(request.userId()));
    }
}
