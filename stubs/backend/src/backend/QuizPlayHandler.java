package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Playing a home quiz: the subjects that have quizzes, a subject's quizzes bucketed New/Delayed/Completed for a student, the
 * questions in order, and the scoring of each answer (a first wrong answer gets the question's
 * remedial media and the question again). Answers go to the results handler, which scores the
 * finished quiz. Media is served under signed cookies issued per student.
 */
public final class QuizPlayHandler {
    private static final String COOKIE_SECRET = "quiz-media-secret";
    private static final long COOKIE_SECONDS = 3600;

    private final BackendState state;
    private final QuizResultHandler results;
    private final Map<Integer, JsonObject> quizzes = new HashMap<>();
    /** Where each student stands in each quiz ("said:quizId" to the question's index). */
    private final Map<String, Integer> current = new HashMap<>();
    /** Questions a student already got a second try at ("said:questionId"). */
    private final Set<String> retried = new HashSet<>();
    /** When each student started each quiz ("said:quizId"). */
    private final Map<String, String> startedAt = new HashMap<>();
    private BackendServer server;

    public QuizPlayHandler(BackendState state, JsonObject seed, QuizResultHandler results) {
        this.state = state;
        this.results = results;
        for (JsonElement quiz : seed.getAsJsonArray("quizzes")) {
            quizzes.put(quiz.getAsJsonObject().get("id").getAsInt(), quiz.getAsJsonObject());
        }
    }

    public void register(BackendServer server) {
        this.server = server;
        server.route("POST", "/api/v1/quiz/subjects", this::subjects);
        server.route("POST", "/api/v1/quiz/summary", this::summary);
        server.route("POST", "/api/v1/quiz/question", this::question);
        server.route("POST", "/api/v1/quiz/question/submit", this::submit);
        server.route("POST", "/api/v1/quiz/cookies", this::cookies);
        // remedial media is fetched by URL with the signed cookies, as CloudFront files are
        for (JsonObject quiz : quizzes.values()) {
            for (JsonElement element : quiz.getAsJsonArray("questions")) {
                JsonObject remedial = element.getAsJsonObject().getAsJsonObject("remedial");
                if (remedial != null && "image".equals(remedial.get("mediatype").getAsString())) {
                    byte[] png = QuizHandler.png(120, 80, Color.decode("#" + remedial.get("color").getAsString()));
                    server.publicRoute("GET", "/" + remedial.get("path").getAsString(), request -> Http.bytes("image/png", png));
                }
            }
        }
    }

    /** The subjects the quizzes are in, by id, each with its number of quizzes. */
    private synchronized Http.Reply subjects(Http.Request request) {
        Integer said = Http.integer(request.body(), "saId");
        if (said == null || !state.ownsStudent(request.userId(), said)) {
            return Http.fail(404, "student not found");
        }
        Map<Integer, JsonObject> subjects = new java.util.TreeMap<>();
        for (JsonObject quiz : quizzes.values()) {
            JsonObject subject = subjects.computeIfAbsent(quiz.get("subjectId").getAsInt(), id -> new JsonObject());
            subject.addProperty("subject_id", quiz.get("subjectId").getAsInt());
            subject.addProperty("subject_name", text(quiz, "subjectName"));
            subject.addProperty("count", subject.has("count") ? subject.get("count").getAsInt() + 1 : 1);
        }
        JsonArray data = new JsonArray();
        subjects.values().forEach(data::add);
        return Http.data(data);
    }

    private synchronized Http.Reply summary(Http.Request request) {
        Integer said = Http.integer(request.body(), "saId");
        Integer subjectId = Http.integer(request.body(), "subjectId");
        if (said == null || !state.ownsStudent(request.userId(), said)) {
            return Http.fail(404, "student not found");
        }
        Map<String, JsonArray> buckets = new java.util.LinkedHashMap<>();
        buckets.put("New", new JsonArray());
        buckets.put("Delayed", new JsonArray());
        buckets.put("Completed", new JsonArray());
        for (JsonObject quiz : quizzes.values()) {
            if (subjectId == null || quiz.get("subjectId").getAsInt() != subjectId) {
                continue;
            }
            int quizId = quiz.get("id").getAsInt();
            String bucket = finished(said, quiz) ? "Completed"
                    : LocalDate.parse(quiz.get("completeBy").getAsString()).isBefore(LocalDate.now()) ? "Delayed" : "New";
            buckets.get(bucket).add(summaryOf(said, quiz, quizId));
        }
        JsonArray data = new JsonArray();
        buckets.forEach((name, list) -> {
            JsonObject bucket = new JsonObject();
            bucket.addProperty("bucket_name", name);
            bucket.addProperty("count", list.size());
            bucket.add("quiz", list);
            data.add(bucket);
        });
        return Http.data(data);
    }

    private JsonObject summaryOf(int said, JsonObject quiz, int quizId) {
        JsonArray questions = quiz.getAsJsonArray("questions");
        int correct = 0;
        int wrong = 0;
        for (JsonElement element : questions) {
            Boolean right = firstAnswerRight(said, quizId, element.getAsJsonObject());
            if (right != null) {
                if (right) correct++; else wrong++;
            }
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("id", quizId);
        summary.addProperty("name", quiz.get("name").getAsString());
        summary.addProperty("subject_name", text(quiz, "subjectName"));
        summary.addProperty("subject_id", quiz.get("subjectId").getAsInt());
        summary.addProperty("topic", text(quiz, "topic"));
        summary.addProperty("published_at", text(quiz, "publishedAt"));
        summary.addProperty("complete_by", text(quiz, "completeBy"));
        summary.addProperty("instructions", text(quiz, "instructions"));
        summary.addProperty("started_at", started(said, quiz));
        summary.addProperty("completed_at", finished(said, quiz) ? started(said, quiz) : null);
        summary.addProperty("total_questions", questions.size());
        summary.addProperty("correct", correct);
        summary.addProperty("wrong", wrong);
        summary.addProperty("pending", questions.size() - correct - wrong);
        return summary;
    }

    /** The question asked for, or (questionId 0) the one the student is at. */
    private synchronized Http.Reply question(Http.Request request) {
        Integer said = Http.integer(request.body(), "saId");
        Integer quizId = Http.integer(request.body(), "quizId");
        Integer questionId = Http.integer(request.body(), "questionId");
        if (said == null || !state.ownsStudent(request.userId(), said)) {
            return Http.fail(404, "student not found");
        }
        JsonObject quiz = quizId == null ? null : quizzes.get(quizId);
        if (quiz == null) {
            return Http.fail(404, "quiz not found");
        }
        JsonArray questions = quiz.getAsJsonArray("questions");
        int index = questionId == null || questionId == 0 ? position(said, quiz) : indexOf(questions, questionId);
        if (index < 0 || index >= questions.size()) {
            return Http.fail(404, "no such question");
        }
        JsonObject question = questions.get(index).getAsJsonObject();
        int correct = 0;
        int incorrect = 0;
        for (JsonElement element : questions) {
            Boolean right = firstAnswerRight(said, quizId, element.getAsJsonObject());
            if (right != null) {
                if (right) correct++; else incorrect++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("correct", correct);
        counts.addProperty("incorrect", incorrect);
        counts.addProperty("total", questions.size());
        JsonObject data = new JsonObject();
        data.addProperty("id", question.get("id").getAsInt());
        data.addProperty("question", text(question, "text"));
        data.addProperty("questionContent", "NORMAL");
        data.addProperty("isSingleChoice", question.getAsJsonArray("correct").size() == 1);
        data.add("results", counts);
        data.add("options", question.getAsJsonArray("options"));
        data.add("media", remedial(question));
        data.addProperty("isFinish", false);
        Http.Reply reply = Http.data(data);
        reply.json().add("cookies", signedCookies(said));
        return reply;
    }

    /**
     * Scores an answer: right, or wrong a second time, moves the student on; a first wrong answer
     * keeps the question for another try. After the remedial media (isMediaDone) only where to go
     * next is answered.
     */
    private synchronized Http.Reply submit(Http.Request request) {
        JsonObject body = request.body();
        Integer said = Http.integer(body, "saId");
        Integer quizId = Http.integer(body, "quizId");
        Integer questionId = Http.integer(body, "questionId");
        if (said == null || !state.ownsStudent(request.userId(), said)) {
            return Http.fail(404, "student not found");
        }
        JsonObject quiz = quizId == null ? null : quizzes.get(quizId);
        JsonArray questions = quiz == null ? null : quiz.getAsJsonArray("questions");
        int index = questions == null || questionId == null ? -1 : indexOf(questions, questionId);
        if (index < 0) {
            return Http.fail(404, "question not found");
        }
        JsonObject data = new JsonObject();
        JsonElement mediaDone = body.get("isMediaDone");
        if (mediaDone == null || !mediaDone.getAsBoolean()) {
            JsonObject question = questions.get(index).getAsJsonObject();
            JsonArray given = body.has("optionIds") && body.get("optionIds").isJsonArray()
                    ? body.getAsJsonArray("optionIds") : new JsonArray();
            startedAt.putIfAbsent(said + ":" + quizId, Instant.now().toString());
            results.record(said, quizId, questionId, given);
            boolean right = ids(given).equals(ids(question.getAsJsonArray("correct")));
            if (right || !retried.add(said + ":" + questionId)) {
                current.put(said + ":" + quizId, index + 1);
            } else {
                current.put(said + ":" + quizId, index);
            }
            data.add("correctOptions", question.getAsJsonArray("correct"));
            data.add("media", right ? new JsonArray() : remedial(question));
            data.addProperty("title", right ? "Correct" : "Not quite");
        }
        int next = position(said, quiz);
        boolean finish = next >= questions.size();
        data.addProperty("isFinish", finish);
        data.addProperty("nextQuestionId", finish ? 0 : questions.get(next).getAsJsonObject().get("id").getAsInt());
        Http.Reply reply = Http.data(data);
        reply.json().add("cookies", signedCookies(said));
        return reply;
    }

    /** Fresh signed cookies for the student's media. */
    private synchronized Http.Reply cookies(Http.Request request) {
        Integer said = Http.integer(request.body(), "said");
        if (said == null || !state.ownsStudent(request.userId(), said)) {
            return Http.fail(404, "student not found");
        }
        Http.Reply reply = Http.ok("cookies issued");
        reply.json().add("cookies", signedCookies(said));
        reply.json().addProperty("url", server.baseUrl());
        return reply;
    }

    /** The index of the question the student is at: kept once answering began, else the first unanswered one. */
    private int position(int said, JsonObject quiz) {
        int quizId = quiz.get("id").getAsInt();
        Integer kept = current.get(said + ":" + quizId);
        if (kept != null) {
            return kept;
        }
        JsonArray questions = quiz.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            if (firstAnswerRight(said, quizId, questions.get(i).getAsJsonObject()) == null) {
                return i;
            }
        }
        return questions.size();
    }

    private boolean finished(int said, JsonObject quiz) {
        return position(said, quiz) >= quiz.getAsJsonArray("questions").size();
    }

    /** When the student began the quiz, or null when no answer was given yet. */
    private String started(int said, JsonObject quiz) {
        int quizId = quiz.get("id").getAsInt();
        String at = startedAt.get(said + ":" + quizId);
        if (at != null) {
            return at;
        }
        for (JsonElement element : quiz.getAsJsonArray("questions")) {
            if (firstAnswerRight(said, quizId, element.getAsJsonObject()) != null) {
                return text(quiz, "publishedAt");
            }
        }
        return null;
    }

    /** Whether the student's first answer to the question was right; null when unanswered. */
    private Boolean firstAnswerRight(int said, int quizId, JsonObject question) {
        Set<Integer> given = results.firstAnswer(said, quizId, question.get("id").getAsInt());
        return given == null ? null : given.equals(ids(question.getAsJsonArray("correct")));
    }

    private JsonArray remedial(JsonObject question) {
        JsonArray media = new JsonArray();
        JsonObject remedial = question.getAsJsonObject("remedial");
        if (remedial != null) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(question.get("id").getAsInt()));
            item.addProperty("mediatype", remedial.get("mediatype").getAsString());
            item.addProperty("url", server.baseUrl() + remedial.get("path").getAsString());
            item.addProperty("isexternal", false);
            media.add(item);
        }
        return media;
    }

    private JsonObject signedCookies(int said) {
        // CloudFront's CloudFront-Policy cookie holds a policy statement (a Resource with a
        // DateLessThan condition in AWS:EpochTime), base64-encoded with +, = and / swapped for -,
        // _ and ~. This stub instead sends plain base64 of a JSON object holding only the said and
        // an expiry 3600 seconds ahead.
        String policy = Base64.getEncoder().encodeToString(
                ("{\"said\":" + said + ",\"expires\":" + (Instant.now().getEpochSecond() + COOKIE_SECONDS) + "}")
                        .getBytes(StandardCharsets.UTF_8));
        JsonObject cookies = new JsonObject();
        cookies.addProperty("CloudFront-Policy", policy);
        // CloudFront expects the policy to be signed with the private key of a key pair or key
        // group registered with it; here the signature is the hex SHA-256 of the policy text
        // followed by a fixed secret.
        cookies.addProperty("CloudFront-Signature", sha256(policy + COOKIE_SECRET));
        // CloudFront expects the id of the public key that checks the signature; this stub sends
        // the same fixed id for every student.
        cookies.addProperty("CloudFront-Key-Pair-Id", "STANDIN");
        return cookies;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(JsonArray questions, int questionId) {
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getAsJsonObject().get("id").getAsInt() == questionId) {
                return i;
            }
        }
        return -1;
    }

    private static Set<Integer> ids(JsonArray ids) {
        Set<Integer> set = new TreeSet<>();
        ids.forEach(id -> set.add(id.getAsInt()));
        return set;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
