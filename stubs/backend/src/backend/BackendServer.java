// Stand-in for the app's backend (the real server can't be had here): a small HTTP server on loopback that keeps its state in memory, seeded from seed.json beside it.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes each request by exact path and method, checks the bearer token, and hands the
 * parsed JSON body to the route. Each area registers its paths from the constructor.
 */
public final class BackendServer {
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final BackendState state;
    private final Map<String, Map<String, Http.Route>> routes = new ConcurrentHashMap<>();
    private final Set<String> publicPaths = ConcurrentHashMap.newKeySet();
    private final Map<String, HttpHandler> fileRoutes = new ConcurrentHashMap<>();

    private BackendServer(int port, BackendState state) throws IOException {
        this.state = state;
        new LaunchHandler(state).register(this);
        new AuthHandler(state).register(this);
        new QuizHandler(state).register(this);
        new TutorialHandler(state).register(this);
        new GoalsHandler(state).register(this);
        new ViewsHandler(state).register(this);
        new VideoContentHandler(state).register(this);
        new LiveClassHandler(state).register(this);
        new LeaderBoardHandler(state).register(this);
        new OnboardingHandler(state).register(this);
        new DashboardHandler(state).register(this);
        new NoticesHandler(state).register(this);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(executor);
    }

    /** Starts on 127.0.0.1 (port 0 = a free port), seeded from the file in system property backend.seed. */
    public static BackendServer start(int port) {
        Path seed = Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        try {
            BackendServer backend = new BackendServer(port, BackendState.load(seed));
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port);
        System.out.println("backend listening on " + backend.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public BackendState state() {
        return state;
    }

    /** Registers a route for an exact path; every route needs a known bearer token. */
    public void route(String method, String path, Http.Route route) {
        routes.computeIfAbsent(path, p -> new ConcurrentHashMap<>()).put(method, route);
    }

    /** Registers a route that answers without a token (sign-in); its request carries user id 0. */
    public void publicRoute(String method, String path, Http.Route route) {
        publicPaths.add(path);
        route(method, path, route);
    }

    /** Registers a handler that answers every request under a path prefix with raw bytes (files); it checks access itself. */
    public void fileRoute(String prefix, HttpHandler handler) {
        fileRoutes.put(prefix, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try (exchange) {
            for (Map.Entry<String, HttpHandler> files : fileRoutes.entrySet()) {
                if (exchange.getRequestURI().getPath().startsWith(files.getKey())) {
                    files.getValue().handle(exchange);
                    return;
                }
            }
            Http.Reply reply;
            try {
                reply = reply(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Http.fail(500, "server error");
            }
            Http.send(exchange, reply);
        }
    }

    private Http.Reply reply(HttpExchange exchange) throws IOException {
        Map<String, Http.Route> byMethod = routes.get(exchange.getRequestURI().getPath());
        if (byMethod == null) {
            return Http.fail(404, "not found");
        }
        Http.Route route = byMethod.get(exchange.getRequestMethod());
        if (route == null) {
            exchange.getResponseHeaders().set("Allow", String.join(", ", byMethod.keySet()));
            return Http.fail(405, "method not allowed");
        }
        Integer userId = publicPaths.contains(exchange.getRequestURI().getPath())
                ? Integer.valueOf(0) : state.userIdForToken(Http.bearerToken(exchange));
        if (userId == null) {
            return Http.fail(401, "unauthorized");
        }
        JsonObject body;
        try {
            body = Http.readBody(exchange);
        } catch (JsonParseException e) {
            return Http.fail(400, "invalid json");
        }
        return route.handle(new Http.Request(userId, body));
    }
}
