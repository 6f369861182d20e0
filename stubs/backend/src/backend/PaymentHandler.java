package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Payments: creates an order for a student and product, verifies what the checkout reports for it
 * (a captured payment activates the product for a year), and pages through each parent's payments.
 */
public final class PaymentHandler {
    private final BackendState state;
    private final JsonObject config;
    private final int pageSize;
    private final Map<Integer, JsonObject> products = new HashMap<>();
    /** Every order, by its gateway id ("order_N"); N is the order number the history shows. */
    private final Map<String, Order> orders = new HashMap<>();
    /** Payment attempts, oldest first; the id is the position + 1. */
    private final List<Attempt> attempts = new ArrayList<>();

    private static final class Order {
        int number;
        int userId;
        int said;
        JsonObject product;
        boolean paid;
    }

    private record Attempt(int id, Order order, String status, Instant date) {
    }

    public PaymentHandler(BackendState state, JsonObject config) {
        this.state = state;
        this.config = config;
        this.pageSize = config.get("pageSize").getAsInt();
        for (JsonElement product : config.getAsJsonArray("products")) {
            products.put(product.getAsJsonObject().get("code").getAsInt(), product.getAsJsonObject());
        }
        for (JsonElement element : config.getAsJsonArray("history")) {
            JsonObject past = element.getAsJsonObject();
            Order order = newOrder(past.get("userId").getAsInt(), past.get("said").getAsInt(),
                    products.get(past.get("productCode").getAsInt()));
            String status = past.get("status").getAsString();
            order.paid = status.equals("captured");
            attempts.add(new Attempt(attempts.size() + 1, order, status, Instant.parse(past.get("date").getAsString())));
        }
    }

    public void register(BackendServer server) {
        server.route("POST", "/api/v1/payments/initialise", this::initialise);
        server.route("POST", "/api/v1/payments/verify", this::verify);
        server.route("POST", "/api/v1/payments/history", this::history);
    }

    private synchronized Http.Reply initialise(Http.Request request) {
        Integer said = Http.integer(request.body(), "studentAdmissionsId");
        Integer code = Http.integer(request.body(), "productCode");
        if (said == null || !state.ownsStudent(request.userId(), said)) {
            return Http.fail(404, "student not found");
        }
        JsonObject product = code == null ? null : products.get(code);
        if (product == null) {
            return Http.fail(404, "product not found");
        }
        Order order = newOrder(request.userId(), said, product);
        JsonObject data = new JsonObject();
        data.add("amount", product.get("amount"));
        data.add("apiKey", config.get("apiKey"));
        // Razorpay order ids are "order_" followed by an id that its Orders API creates; this stub
        // builds them locally from a running count instead, so they run order_1, order_2 and so
        // on.
        data.addProperty("orderId", "order_" + order.number);
        data.add("description", product.get("description"));
        data.add("merchantName", config.get("merchantName"));
        data.add("currency", config.get("currency"));
        return Http.data(data);
    }

    private synchronized Http.Reply verify(Http.Request request) {
        Order order = orders.get(Http.string(request.body(), "orderId"));
        if (order == null || order.userId != request.userId()) {
            return Http.fail(404, "order not found");
        }
        if (order.paid) {
            return Http.fail(409, "order already paid");
        }
        String paymentId = Http.string(request.body(), "razorpayPaymentId");
        String signature = Http.string(request.body(), "razorpaySignature");
        // Razorpay's checkout returns a signature that is the HMAC-SHA256 of the order id and the
        // payment id under the account's key secret, and a server verifies it against those
        // values. This stub checks no such value: the payment counts as captured whenever
        // paymentSuccess is true and both fields are non-empty.
        boolean captured = request.body().has("paymentSuccess")
                && request.body().get("paymentSuccess").getAsBoolean()
                && paymentId != null && !paymentId.isEmpty() && signature != null && !signature.isEmpty();
        order.paid = captured;
        attempts.add(new Attempt(attempts.size() + 1, order, captured ? "captured" : "failed", Instant.now()));
        JsonObject data = new JsonObject();
        data.addProperty("paymentStatus", captured);
        data.addProperty("title", captured ? "Payment successful" : "Payment not completed");
        data.addProperty("msg", captured
                ? order.product.get("description").getAsString() + " is now active"
                : "No money was taken. You can try again.");
        return Http.data(data);
    }

    /** Newest first; last_id 0 starts at the newest, otherwise the page holds the attempts older than it. */
    private synchronized Http.Reply history(Http.Request request) {
        Integer lastId = Http.integer(request.body(), "last_id");
        List<Attempt> mine = new ArrayList<>();
        for (int i = attempts.size() - 1; i >= 0; i--) {
            if (attempts.get(i).order().userId == request.userId()) {
                mine.add(attempts.get(i));
            }
        }
        int start = 0;
        if (lastId != null && lastId > 0) {
            while (start < mine.size() && mine.get(start).id() >= lastId) {
                start++;
            }
        }
        List<Attempt> page = mine.subList(start, Math.min(start + pageSize, mine.size()));
        JsonArray data = new JsonArray();
        for (Attempt attempt : page) {
            data.add(row(request.userId(), attempt));
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("total_count", mine.size());
        pages.addProperty("no_of_pages", (mine.size() + pageSize - 1) / pageSize);
        pages.addProperty("page_no", start / pageSize + 1);
        JsonObject json = Http.data(data).json();
        json.add("pages", pages);
        json.addProperty("last_id", page.isEmpty() ? 0 : page.get(page.size() - 1).id());
        return new Http.Reply(200, json);
    }

    private JsonObject row(int userId, Attempt attempt) {
        JsonObject student = new JsonObject();
        for (JsonElement element : state.students(userId)) {
            if (element.getAsJsonObject().get("said").getAsInt() == attempt.order().said) {
                student = element.getAsJsonObject();
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", attempt.id());
        row.addProperty("order_id", attempt.order().number);
        row.add("student_first_name", student.get("firstname"));
        row.add("student_middle_name", student.get("middlename"));
        row.add("student_last_name", student.get("lastname"));
        row.add("amount", attempt.order().product.get("amount"));
        row.addProperty("payment_status", attempt.status());
        row.add("invoice", null);
        row.addProperty("transaction_date", attempt.date().toString());
        row.addProperty("expiryDate", attempt.date().plus(365, ChronoUnit.DAYS).toString());
        return row;
    }

    private Order newOrder(int userId, int said, JsonObject product) {
        Order order = new Order();
        order.number = orders.size() + 1;
        order.userId = userId;
        order.said = said;
        order.product = product;
        orders.put("order_" + order.number, order);
        return order;
    }
}
