package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The notices area: a student's notices and unit plan for one academic year, from seed-notices.json
 * (each item names its said and acadyearid), answered as the app reads them: a list of years, each
 * with its items. Only the parent's own students are answered.
 */
public final class NoticesHandler {
    private final BackendState state;
    private final JsonObject seed;

    public NoticesHandler(BackendState state) {
        this.state = state;
        seed = state.areaSeed("notices");
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/student/notices", request -> items(request, "notices", "notices"));
        server.route("POST", "/api/v1/student/unit-plan", request -> items(request, "units", "up"));
    }

    /** The student's items of the year from the seed list, under the key the app reads. */
    private Http.Reply items(Http.Request request, String list, String key) {
        Integer said = Http.integer(request.body(), "said");
        Integer acadyearid = Http.integer(request.body(), "acadyearid");
        if (said == null || acadyearid == null || !state.ownsStudent(request.userId(), said)) {
            return Http.fail(403, "not a student of this parent");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("said").getAsInt() == said && item.get("acadyearid").getAsInt() == acadyearid) {
                items.add(item.deepCopy());
            }
        }
        JsonObject year = new JsonObject();
        year.addProperty("acadyearid", acadyearid);
        year.add(key, items);
        JsonArray years = new JsonArray();
        years.add(year);
        return Http.data(years);
    }
}
