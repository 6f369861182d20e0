package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Quiz results: scores a student's answers to a quiz against each question's correct options (the
 * first answer to a question counts) and awards XP per correct answer.
 */
public final class QuizResultHandler {
    private final BackendState state;
    private final Map<Integer, JsonObject> quizzes = new HashMap<>();
    /** The answers given, in order: said, quiz, question, options. */
    private final List<JsonObject> answers = new ArrayList<>();
    private final int xpPerCorrectAnswer;

    public QuizResultHandler(BackendState state, JsonObject seed) {
        this.state = state;
        for (JsonElement quiz : seed.getAsJsonArray("quizzes")) {
            quizzes.put(quiz.getAsJsonObject().get("id").getAsInt(), quiz.getAsJsonObject());
        }
        for (JsonElement answer : seed.getAsJsonArray("answers")) {
            answers.add(answer.getAsJsonObject());
        }
        xpPerCorrectAnswer = seed.get("xpPerCorrectAnswer").getAsInt();
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/quiz/result", this::result);
    }

    private synchronized Http.Reply result(Http.Request request) {
        Integer said = Http.integer(request.body(), "saId");
        Integer quizId = Http.integer(request.body(), "quizId");
        if (said == null || !state.ownsStudent(request.userId(), said)) {
            return Http.fail(404, "student not found");
        }
        JsonObject quiz = quizId == null ? null : quizzes.get(quizId);
        if (quiz == null) {
            return Http.fail(404, "quiz not found");
        }
        JsonArray questions = quiz.getAsJsonArray("questions");
        int correct = 0;
        int answered = 0;
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            Set<Integer> given = firstAnswer(said, quizId, question.get("id").getAsInt());
            if (given != null) {
                answered++;
                if (given.equals(options(question.getAsJsonArray("correct")))) {
                    correct++;
                }
            }
        }
        int total = questions.size();
        JsonObject results = new JsonObject();
        results.addProperty("correct", String.valueOf(correct));
        results.addProperty("incorrect", String.valueOf(answered - correct));
        results.addProperty("total", String.valueOf(total));
        results.addProperty("earnedXps", correct * xpPerCorrectAnswer);
        JsonObject data = new JsonObject();
        data.add("results", results);
        data.addProperty("title_xp", correct == total ? "Full marks!" : correct > 0 ? "Well done" : "Keep practising");
        data.addProperty("message", "You answered " + correct + " of " + total + " questions of " + quiz.get("name").getAsString() + " correctly");
        return Http.data(data);
    }

    /** Keeps an answer a student gave; only the first one to each question is scored. */
    synchronized void record(int said, int quizId, int questionId, JsonArray optionIds) {
        JsonObject answer = new JsonObject();
        answer.addProperty("said", said);
        answer.addProperty("quizId", quizId);
        answer.addProperty("questionId", questionId);
        answer.add("optionIds", optionIds);
        answers.add(answer);
    }

    synchronized Set<Integer> firstAnswer(int said, int quizId, int questionId) {
        for (JsonObject answer : answers) {
            if (answer.get("said").getAsInt() == said && answer.get("quizId").getAsInt() == quizId
                    && answer.get("questionId").getAsInt() == questionId) {
                return options(answer.getAsJsonArray("optionIds"));
            }
        }
        return null;
    }

    private static Set<Integer> options(JsonArray ids) {
        Set<Integer> set = new TreeSet<>();
        ids.forEach(id -> set.add(id.getAsInt()));
        return set;
    }
}
