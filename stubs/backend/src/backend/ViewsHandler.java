package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The shared screens' area: one-time login codes for a student's report page (each new code of a
 * student gets the next sequence number), resources by id with signed cookies for their files, the
 * files themselves (refused without valid cookies, but for the web pages of h5p and articulate
 * resources, which the app opens by their address alone), and the class photos. Resources and
 * photos come from seed-views.json.
 */
public final class ViewsHandler {
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String FILES = "/files/resources/";
    private static final String KEY_PAIR_ID = "views-key-1";

    private final BackendState state;
    private final SecureRandom random = new SecureRandom();
    private final byte[] cookieSecret = new byte[32];
    /** said -> the last sequence number issued. */
    private final Map<Integer, Integer> sequences = new HashMap<>();
    private final Map<Integer, JsonObject> resources = new HashMap<>();
    private final java.util.Set<String> photos = new java.util.HashSet<>();
    private BackendServer server;

    public ViewsHandler(BackendState state) {
        this.state = state;
        random.nextBytes(cookieSecret);
        for (JsonElement resource : state.areaSeed("views").getAsJsonArray("resources")) {
            resources.put(resource.getAsJsonObject().get("id").getAsInt(), resource.getAsJsonObject());
        }
        for (JsonElement photo : state.areaSeed("views").getAsJsonArray("photos")) {
            photos.add("/" + photo.getAsString());
        }
    }

    public void register(BackendServer server) {
        this.server = server;
        server.route("POST", "/api/v1/parent/reports/login-code", this::loginCode);
        server.route("POST", "/api/v1/parent/resources/get", this::resource);
        server.fileRoute(FILES, this::file);
        server.fileRoute("/media/", this::photo);
    }

    private synchronized Http.Reply loginCode(Http.Request request) {
        Integer said = Http.integer(request.body(), "said");
        if (said == null || !state.ownsStudent(request.userId(), said)) {
            return Http.fail(404, "student not found");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        int seq = sequences.merge(said, 1, Integer::sum);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("code", code.toString());
        json.addProperty("seq", seq);
        json.addProperty("msg", "login code issued");
        return new Http.Reply(200, json);
    }

    /** The resource with its file address and the cookies that open that file. */
    private Http.Reply resource(Http.Request request) {
        Integer id = Http.integer(request.body(), "resourceId");
        JsonObject seed = id == null ? null : resources.get(id);
        if (seed == null) {
            return Http.fail(404, "resource not found");
        }
        JsonObject resource = seed.deepCopy();
        resource.remove("pages");
        resource.addProperty("url", server.baseUrl() + FILES.substring(1) + id + "." + seed.get("extension").getAsString());
        resource.addProperty("openCode", "");
        // Real CloudFront signed cookies carry a Base64 JSON policy with an expiry time and an
        // RSA-SHA1 signature checked against the key pair's public key; here the policy is only
        // "resource:" plus the id, with no expiry, and the signature is an HMAC-SHA256 under a
        // secret drawn when the handler is built, so cookies issued before a restart no longer
        // open files.
        String policy = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("resource:" + id).getBytes(StandardCharsets.UTF_8));
        JsonObject cookies = new JsonObject();
        cookies.addProperty("CloudFront-Policy", policy);
        cookies.addProperty("CloudFront-Signature", sign(policy));
        cookies.addProperty("CloudFront-Key-Pair-Id", KEY_PAIR_ID);
        resource.add("cookies", cookies);
        return Http.data(resource);
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        int dot = name.indexOf('.');
        JsonObject seed = null;
        try {
            seed = resources.get(Integer.parseInt(dot < 0 ? name : name.substring(0, dot)));
        } catch (NumberFormatException e) {
            // no such file
        }
        if (seed == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> cookies = new HashMap<>();
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        for (String pair : header == null ? new String[0] : header.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        String policy = cookies.get("CloudFront-Policy");
        String expected = "resource:" + seed.get("id").getAsInt();
        boolean allowed = policy != null
                && sign(policy).equals(cookies.get("CloudFront-Signature"))
                && KEY_PAIR_ID.equals(cookies.get("CloudFront-Key-Pair-Id"))
                && expected.equals(new String(Base64.getUrlDecoder().decode(policy), StandardCharsets.UTF_8));
        String type = seed.get("resourceType").getAsString();
        if (!allowed && !type.equals("h5p") && !type.equals("articulate")) {
            send(exchange, 403, "text/plain", "access denied".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = seed.get("resourceTitle").getAsString();
        switch (seed.get("extension").getAsString()) {
            case "pdf" -> send(exchange, 200, "application/pdf", pdf(title, seed.get("pages").getAsInt()));
            case "png" -> send(exchange, 200, "image/png", png());
            case "html" -> send(exchange, 200, "text/html", ("<html><body><h1>" + title + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            default -> send(exchange, 200, "application/octet-stream", title.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A class photo by its path; the app shows them without cookies. */
    private void photo(HttpExchange exchange) throws IOException {
        if (photos.contains(exchange.getRequestURI().getPath())) {
            send(exchange, 200, "image/png", png());
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(cookieSecret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain PDF with one page per worksheet page, each naming the resource. */
    private static byte[] pdf(String title, int pages) {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
        }
        pdf.append("2 0 obj << /Type /Pages /Kids [").append(kids).append("] /Count ").append(pages).append(" >> endobj\n");
        for (int i = 0; i < pages; i++) {
            pdf.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n")
                    .append("% ").append(title).append(", page ").append(i + 1).append('\n');
        }
        return pdf.append("trailer << /Root 1 0 R >>\n%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x1E88E5));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
