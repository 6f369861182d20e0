package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The auth area: OTPs (sent by "SMS", with verify attempts, send attempts and a resend lock),
 * sign-up, login with password or OTP, password reset, mobile validation, the onboarding status and
 * the find-your-registered-phone search over the schools in seed-auth.json.
 */
public final class AuthHandler {
    static final int OTP_LENGTH = 6;
    static final long RESEND_LOCK_MILLIS = 30_000;
    static final int SENDS_PER_MOBILE = 5;
    static final int VERIFY_ATTEMPTS = 3;
    static final int MIN_PASSWORD = 8;
    /** The app's 11-character hash that the SMS Retriever needs at the end of the text. */
    static final String APP_HASH = "FA+9qCX9VSu";

    private static final Map<BackendState, AuthHandler> HANDLERS = new WeakHashMap<>();

    private final BackendState state;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Integer> sendsLeft = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, String> pendingPasswords = new HashMap<>();
    private final Map<String, String> verificationTokens = new HashMap<>();
    private final Map<String, String> guardianTokens = new HashMap<>();
    private final Map<String, Integer> logins = new HashMap<>();

    /** The OTP last sent to a mobile. */
    private static final class Otp {
        final String code;
        final String type;
        final long sentAt;
        int attemptsLeft = VERIFY_ATTEMPTS;

        Otp(String code, String type, long sentAt) {
            this.code = code;
            this.type = type;
            this.sentAt = sentAt;
        }
    }

    public AuthHandler(BackendState state) {
        this.state = state;
        this.seed = state.areaSeed("auth");
        // parents the schools registered: they have an account but no password yet
        for (JsonElement student : seed.getAsJsonArray("students")) {
            for (JsonElement guardian : student.getAsJsonObject().getAsJsonArray("guardians")) {
                String number = guardian.getAsJsonObject().get("number").getAsString();
                if (state.userIdForMobile(number) == null) {
                    state.addUser(number, guardian.getAsJsonObject().get("name").getAsString(), null);
                }
            }
        }
        synchronized (HANDLERS) {
            HANDLERS.put(state, this);
        }
    }

    /** The auth handler of a running stand-in (its "SMS" outbox is what a phone would receive). */
    public static AuthHandler of(BackendState state) {
        synchronized (HANDLERS) {
            return HANDLERS.get(state);
        }
    }

    public void register(BackendServer server) {
        server.publicRoute("POST", "/api/v1/auth/validate-mobile", this::validateMobile);
        server.publicRoute("POST", "/api/v1/auth/otp", this::sendOtp);
        server.publicRoute("POST", "/api/v1/auth/forgot-password", this::forgotPassword);
        server.publicRoute("POST", "/api/v1/auth/otp/verify", this::verifyOtp);
        server.publicRoute("POST", "/api/v1/auth/login", this::login);
        server.publicRoute("POST", "/api/v1/auth/register", this::registerParent);
        server.publicRoute("POST", "/api/v1/auth/reset-password", this::resetPassword);
        server.publicRoute("POST", "/api/v1/auth/locations", this::locations);
        server.publicRoute("POST", "/api/v1/auth/schools", this::schools);
        server.publicRoute("POST", "/api/v1/auth/classes", this::classes);
        server.publicRoute("POST", "/api/v1/auth/students", this::students);
        server.publicRoute("POST", "/api/v1/auth/registered-numbers", this::registeredNumbers);
        server.route("GET", "/api/v1/parent/onboarding-status", this::onboardingStatus);
    }

    /** The text of the last SMS sent to the mobile, or null. */
    public synchronized String lastSms(String mobile) {
        return lastSms.get(mobile);
    }

    /** The code of the OTP pending for the mobile, or null. */
    public synchronized String pendingOtp(String mobile) {
        Otp otp = otps.get(mobile);
        return otp == null ? null : otp.code;
    }

    /** A one-off token (not a login). */
    private static String newToken() {
        return java.util.UUID.randomUUID().toString();
    }

    private static boolean validMobile(String mobile) {
        return mobile != null && mobile.matches("^[6789]\\d{9}$");
    }

    private static Http.Reply answer(boolean success, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("msg", msg);
        return new Http.Reply(200, json);
    }

    private static Http.Reply refuse(String msg, String errorType) {
        Http.Reply reply = answer(false, msg);
        JsonObject error = new JsonObject();
        error.addProperty("description", msg);
        error.addProperty("type", errorType);
        reply.json().add("error", error);
        return reply;
    }

    /** Sends a new OTP unless the resend lock or the send attempts say no; the reply carries both counts. */
    public synchronized Http.Reply send(String mobile, String type) {
        long now = System.currentTimeMillis();
        Otp previous = otps.get(mobile);
        int left = sendsLeft.getOrDefault(mobile, SENDS_PER_MOBILE);
        if (previous != null && now - previous.sentAt < RESEND_LOCK_MILLIS) {
            Http.Reply reply = refuse("Please wait before asking for another OTP", "otp_locked");
            reply.json().addProperty("attempt_count_left", left);
            reply.json().addProperty("nextAttemptAfterInMillis", RESEND_LOCK_MILLIS - (now - previous.sentAt));
            return reply;
        }
        if (left == 0) {
            Http.Reply reply = refuse("No OTP attempts left for this number", "otp_limit");
            reply.json().addProperty("attempt_count_left", 0);
            return reply;
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < OTP_LENGTH; i++) {
            code.append(random.nextInt(10));
        }
        otps.put(mobile, new Otp(code.toString(), type, now));
        sendsLeft.put(mobile, left - 1);
        lastSms.put(mobile, "<#> " + code + " is your OTP to sign in. Do not share it. " + APP_HASH);
        Http.Reply reply = answer(true, "OTP sent");
        reply.json().addProperty("attempt_count_left", left - 1);
        reply.json().addProperty("otpLength", OTP_LENGTH);
        reply.json().addProperty("nextAttemptAfterInMillis", RESEND_LOCK_MILLIS);
        reply.json().addProperty("nextAttemptInMillis", RESEND_LOCK_MILLIS);
        reply.json().addProperty("sendToPasswordLogin", false);
        return reply;
    }

    /** Checks a code (given as text or as a number without its leading zeros); a wrong one uses up an attempt. */
    private synchronized Http.Reply check(String mobile, String code) {
        Otp otp = otps.get(mobile);
        if (otp == null) {
            Http.Reply reply = refuse("The OTP has expired, please ask for a new one", "otp_expired");
            reply.json().addProperty("attempt_count_left", 0);
            return reply;
        }
        boolean matches = code != null && (code.equals(otp.code)
                || code.matches("\\d+") && Long.parseLong(code) == Long.parseLong(otp.code));
        if (!matches) {
            otp.attemptsLeft--;
            if (otp.attemptsLeft == 0) {
                otps.remove(mobile);
            }
            Http.Reply reply = refuse("The OTP is not valid", "otp");
            reply.json().addProperty("attempt_count_left", otp.attemptsLeft);
            return reply;
        }
        otps.remove(mobile);
        return null;
    }

    /** How many times the mobile's parent has logged in (with password or OTP). */
    public synchronized int logins(String mobile) {
        return logins.getOrDefault(mobile, 0);
    }

    /** A logged-in reply: new tokens, the parent's id and students count. */
    private Http.Reply loggedIn(Http.Reply reply, int userId) {
        int students = state.students(userId).size();
        reply.json().addProperty("auth_token", state.issueToken(userId));
        reply.json().addProperty("refresh_token", state.issueToken(userId));
        reply.json().addProperty("userId", userId);
        reply.json().addProperty("studentsFromSchool", students);
        reply.json().addProperty("showOnboarding", students == 0);
        reply.json().addProperty("forceupdate", false);
        return reply;
    }

    private Http.Reply validateMobile(Http.Request request) {
        String mobile = Http.string(request.body(), "mobile");
        if (!validMobile(mobile)) {
            return Http.fail(400, "mobile number not valid");
        }
        Integer userId = state.userIdForMobile(mobile);
        if (userId == null) {
            Http.Reply reply = answer(true, "New number: please register");
            reply.json().addProperty("sendToRegistration", true);
            return reply;
        }
        if (state.hasPassword(userId)) {
            Http.Reply reply = answer(true, "Log in with your password");
            reply.json().addProperty("sendToPasswordLogin", true);
            return reply;
        }
        Http.Reply sent = send(mobile, "login");
        Http.Reply reply = answer(sent.json().get("success").getAsBoolean(), sent.json().get("msg").getAsString());
        reply.json().addProperty("sendToOTPLogin", true);
        reply.json().addProperty("otpLength", OTP_LENGTH);
        JsonElement wait = sent.json().get("nextAttemptAfterInMillis");
        reply.json().addProperty("nextOTPLoginAttemptInMillis", wait == null ? 0 : wait.getAsLong());
        reply.json().add("error", sent.json().get("error"));
        return reply;
    }

    private Http.Reply sendOtp(Http.Request request) {
        String mobile = Http.string(request.body(), "mobile");
        String type = Http.string(request.body(), "type");
        if (!validMobile(mobile) || type == null) {
            return Http.fail(400, "mobile and type required");
        }
        if (!"signup".equals(type) && state.userIdForMobile(mobile) == null) {
            return refuse("No account for this number", "mobile");
        }
        return send(mobile, type);
    }

    private Http.Reply forgotPassword(Http.Request request) {
        String mobile = Http.string(request.body(), "mobile");
        if (!validMobile(mobile)) {
            return Http.fail(400, "mobile number not valid");
        }
        if (state.userIdForMobile(mobile) == null) {
            Http.Reply reply = refuse("No account for this number", "mobile");
            reply.json().addProperty("attempt_count_left", 0);
            return reply;
        }
        return send(mobile, "forgot_password");
    }

    /**
     * Verifies the OTP. A forgot-password OTP gives a verification token for the reset; otherwise
     * the parent is logged in, and a new number becomes an account with the password sent now or
     * at registration.
     */
    private Http.Reply verifyOtp(Http.Request request) {
        String mobile = Http.string(request.body(), "mobile");
        String code = Http.string(request.body(), "otp");
        if (!validMobile(mobile) || code == null) {
            return Http.fail(400, "mobile and otp required");
        }
        String type;
        synchronized (this) {
            Otp otp = otps.get(mobile);
            type = otp == null ? null : otp.type;
            Http.Reply refused = check(mobile, code);
            if (refused != null) {
                return refused;
            }
        }
        Http.Reply reply = answer(true, "OTP verified");
        if ("forgot_password".equals(type)) {
            String token = newToken();
            synchronized (this) {
                verificationTokens.put(mobile, token);
            }
            reply.json().addProperty("otpVerificationToken", token);
            return reply;
        }
        Integer userId = state.userIdForMobile(mobile);
        if (userId == null) {
            String password = Http.string(request.body(), "password");
            synchronized (this) {
                if (password == null || password.isEmpty()) {
                    password = pendingPasswords.remove(mobile);
                }
            }
            if (password == null || password.isEmpty()) {
                return refuse("Please register first", "registration");
            }
            userId = state.addUser(mobile, "", password);
        }
        return loggedIn(reply, userId);
    }

    private Http.Reply login(Http.Request request) {
        String mobile = Http.string(request.body(), "mobile");
        if (!validMobile(mobile)) {
            return Http.fail(400, "mobile number not valid");
        }
        Integer userId = state.userIdForMobile(mobile);
        if (userId == null) {
            return refuse("No account for this number", "mobile");
        }
        JsonElement otp = request.body().get("otp");
        if (otp != null && !otp.isJsonNull()) {
            Http.Reply refused = check(mobile, otp.getAsString());
            if (refused != null) {
                return refused;
            }
        } else if (!state.passwordMatches(userId, Http.string(request.body(), "password"))) {
            return refuse("The password is not correct", "password");
        }
        synchronized (this) {
            logins.merge(mobile, 1, Integer::sum);
        }
        return loggedIn(answer(true, "Logged in"), userId);
    }

    private Http.Reply registerParent(Http.Request request) {
        String mobile = Http.string(request.body(), "mobile");
        String password = Http.string(request.body(), "password");
        JsonElement tnc = request.body().get("tnc");
        if (!validMobile(mobile) || password == null) {
            return Http.fail(400, "mobile and password required");
        }
        if (tnc == null || !tnc.isJsonPrimitive() || !tnc.getAsBoolean()) {
            return refuse("Please accept the terms and conditions", "tnc");
        }
        if (state.userIdForMobile(mobile) != null) {
            return refuse("This number is already registered", "mobile");
        }
        Http.Reply reply = send(mobile, "signup");
        if (reply.json().get("success").getAsBoolean()) {
            synchronized (this) {
                pendingPasswords.put(mobile, password);
            }
        }
        return reply;
    }

    /** Sets a new password after its OTP, or with the token a verified forgot-password OTP gave. */
    private Http.Reply resetPassword(Http.Request request) {
        String mobile = Http.string(request.body(), "mobile");
        String password = Http.string(request.body(), "password");
        String otp = Http.string(request.body(), "otp");
        String token = Http.string(request.body(), "token");
        if (!validMobile(mobile) || password == null) {
            return Http.fail(400, "mobile and password required");
        }
        Integer userId = state.userIdForMobile(mobile);
        if (userId == null) {
            return refuse("No account for this number", "mobile");
        }
        if (password.length() < MIN_PASSWORD) {
            return refuse("The password needs at least " + MIN_PASSWORD + " characters", "password");
        }
        synchronized (this) {
            if (otp != null && !otp.isEmpty()) {
                Http.Reply refused = check(mobile, otp);
                if (refused != null) {
                    return refused;
                }
            } else if (token == null || !token.equals(verificationTokens.remove(mobile))) {
                return refuse("Please verify the OTP first", "otp");
            }
        }
        state.setPassword(userId, password);
        Http.Reply reply = answer(true, "Password changed");
        reply.json().addProperty("type", "reset");
        return reply;
    }

    private Http.Reply onboardingStatus(Http.Request request) {
        JsonObject status = new JsonObject();
        boolean hasStudents = state.students(request.userId()).size() > 0;
        status.addProperty("programCode", hasStudents ? "SCHOOL" : "GUEST");
        status.addProperty("subType", hasStudents ? "onboarded" : "pending");
        status.addProperty("userId", request.userId());
        return Http.data(status);
    }

    /** A search answer: the list under its name, and whether there is anything to show. */
    private static Http.Reply list(String name, JsonArray items) {
        JsonObject json = new JsonObject();
        json.add(name, items);
        json.addProperty("showList", items.size() > 0);
        return new Http.Reply(200, json);
    }

    private static boolean contains(JsonObject item, String query) {
        return query == null || item.get("name").getAsString().toLowerCase(Locale.ROOT)
                .contains(query.trim().toLowerCase(Locale.ROOT));
    }

    private static JsonObject idAndName(JsonObject item) {
        JsonObject out = new JsonObject();
        out.add("id", item.get("id"));
        out.add("name", item.get("name"));
        return out;
    }

    private Http.Reply locations(Http.Request request) {
        String query = Http.string(request.body(), "query");
        JsonArray found = new JsonArray();
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            if (contains(city.getAsJsonObject(), query)) {
                JsonObject location = new JsonObject();
                location.add("name", city.getAsJsonObject().get("name"));
                found.add(location);
            }
        }
        return list("locations", found);
    }

    /** Schools whose name has the text, nearest first when a position is given. */
    private Http.Reply schools(Http.Request request) {
        String name = Http.string(request.body(), "schoolName");
        JsonElement lat = request.body().get("lat");
        JsonElement lng = request.body().get("lng");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement school : seed.getAsJsonArray("schools")) {
            if (contains(school.getAsJsonObject(), name)) {
                found.add(school.getAsJsonObject());
            }
        }
        if (lat != null && !lat.isJsonNull() && lng != null && !lng.isJsonNull()) {
            double la = lat.getAsDouble();
            double lo = lng.getAsDouble();
            found.sort(Comparator.comparingDouble(s -> Math.hypot(
                    s.get("latitude").getAsDouble() - la, s.get("longitude").getAsDouble() - lo)));
        }
        JsonArray schools = new JsonArray();
        found.forEach(s -> schools.add(idAndName(s)));
        return list("schools", schools);
    }

    private Http.Reply classes(Http.Request request) {
        Integer schoolId = Http.integer(request.body(), "schoolId");
        JsonArray classes = new JsonArray();
        for (JsonElement item : seed.getAsJsonArray("classes")) {
            if (schoolId != null && item.getAsJsonObject().get("schoolId").getAsInt() == schoolId) {
                classes.add(idAndName(item.getAsJsonObject()));
            }
        }
        return list("classes", classes);
    }

    private Http.Reply students(Http.Request request) {
        Integer classId = Http.integer(request.body(), "classId");
        Integer schoolId = Http.integer(request.body(), "schoolId");
        String query = Http.string(request.body(), "query");
        JsonArray students = new JsonArray();
        for (JsonElement item : seed.getAsJsonArray("students")) {
            JsonObject student = item.getAsJsonObject();
            if (classId != null && schoolId != null && student.get("classId").getAsInt() == classId
                    && student.get("schoolId").getAsInt() == schoolId && contains(student, query)) {
                students.add(idAndName(student));
            }
        }
        return list("students", students);
    }

    /** The student's guardians, each number with a token that stands for it. */
    private Http.Reply registeredNumbers(Http.Request request) {
        Integer studentId = Http.integer(request.body(), "studentId");
        for (JsonElement item : seed.getAsJsonArray("students")) {
            JsonObject student = item.getAsJsonObject();
            if (studentId != null && student.get("id").getAsInt() == studentId) {
                JsonArray numbers = new JsonArray();
                for (JsonElement guardian : student.getAsJsonArray("guardians")) {
                    JsonObject g = guardian.getAsJsonObject();
                    JsonObject number = new JsonObject();
                    number.add("gender", g.get("gender"));
                    number.add("number", g.get("number"));
                    number.add("relation", g.get("relation"));
                    synchronized (this) {
                        number.addProperty("token", guardianTokens.computeIfAbsent(
                                g.get("number").getAsString(), n -> newToken()));
                    }
                    numbers.add(number);
                }
                JsonObject json = new JsonObject();
                json.add("relatedPhoneNumbers", numbers);
                return new Http.Reply(200, json);
            }
        }
        return Http.fail(404, "student not found");
    }
}
