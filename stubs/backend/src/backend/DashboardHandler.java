package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard area: a student's card info, that is the student's name and whether the plan the
 * student is on (seed-dashboard.json) lets the parent download resources; without downloads the
 * answer says which plan has them.
 */
public final class DashboardHandler {
    private final BackendState state;
    private final JsonObject plans;
    private final JsonObject planBySaId = new JsonObject();

    public DashboardHandler(BackendState state) {
        this.state = state;
        JsonObject seed = state.areaSeed("dashboard");
        plans = seed.getAsJsonObject("plans");
        for (JsonElement subscription : seed.getAsJsonArray("subscriptions")) {
            JsonObject entry = subscription.getAsJsonObject();
            planBySaId.add(entry.get("said").getAsString(), entry.get("plan"));
        }
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/parent/dashboard/card-info", this::cardInfo);
    }

    private Http.Reply cardInfo(Http.Request request) {
        Integer said = Http.integer(request.body(), "saId");
        JsonObject student = said == null ? null : ownStudent(request.userId(), said);
        if (student == null) {
            return Http.fail(404, "student not found");
        }
        String firstName = student.get("firstname").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("studentname", firstName + " " + student.get("lastname").getAsString());
        JsonElement planId = planBySaId.get(String.valueOf(said));
        JsonObject plan = planId == null ? null : plans.getAsJsonObject(planId.getAsString());
        boolean downloads = plan != null && plan.get("downloads").getAsBoolean();
        JsonObject downloadAccess = new JsonObject();
        downloadAccess.addProperty("isValid", downloads);
        if (!downloads) {
            downloadAccess.addProperty("title", "Downloads locked");
            downloadAccess.addProperty("description", firstName
                    + (plan == null ? " has no plan" : " is on the " + plan.get("name").getAsString() + " plan")
                    + ". Downloads come with " + String.join(", ", downloadPlans()) + ".");
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("msg", "card info");
        json.add("data", data);
        json.add("downloadAccess", downloadAccess);
        return new Http.Reply(200, json);
    }

    private JsonObject ownStudent(int userId, int said) {
        for (JsonElement student : state.students(userId)) {
            if (student.getAsJsonObject().get("said").getAsInt() == said) {
                return student.getAsJsonObject();
            }
        }
        return null;
    }

    /** The names of the plans that include downloads. */
    private List<String> downloadPlans() {
        List<String> names = new ArrayList<>();
        for (String id : plans.keySet()) {
            if (plans.getAsJsonObject(id).get("downloads").getAsBoolean()) {
                names.add(plans.getAsJsonObject(id).get("name").getAsString());
            }
        }
        return names;
    }
}
