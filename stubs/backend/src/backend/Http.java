package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/** Shared HTTP helpers: what a route receives and returns, reading the body and token, writing JSON. */
public final class Http {
    /** Keeps null members, so the profile shows unrecorded fields as null. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Http() {
    }

    /** One endpoint: gets the authenticated request, returns the reply to send. */
    public interface Route {
        Reply handle(Request request);
    }

    /** The authenticated user's id and the request's JSON body (empty object when there is none). */
    public record Request(int userId, JsonObject body) {
    }

    /** A JSON reply, or (body set) raw bytes of the given content type. */
    public record Reply(int status, JsonObject json, String contentType, byte[] body) {
        public Reply(int status, JsonObject json) {
            this(status, json, null, null);
        }
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, null, contentType, body);
    }

    public static Reply ok(String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("msg", msg);
        return new Reply(200, json);
    }

    public static Reply data(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add("data", data);
        return new Reply(200, json);
    }

    public static Reply fail(int status, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("success", false);
        json.addProperty("msg", msg);
        return new Reply(status, json);
    }

    /** The token from "Authorization: Bearer <token>", or null. */
    public static String bearerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = header.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    /** The body as a JSON object; an empty body gives an empty object. Throws JsonParseException otherwise. */
    public static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        if (!element.isJsonObject()) {
            throw new JsonParseException("body is not a JSON object");
        }
        return element.getAsJsonObject();
    }

    public static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.body() != null ? reply.body() : GSON.toJson(reply.json()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body() != null ? reply.contentType() : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A string member, or null when missing or not a string. */
    public static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                ? value.getAsString() : null;
    }

    /** A whole-number member (number or numeric string), or null. */
    public static Integer integer(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || !value.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return null;
        }
        try {
            return new BigDecimal(primitive.getAsString().trim()).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }
}
