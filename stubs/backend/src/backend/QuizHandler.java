package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The quiz area's endpoints (quiz results, playing a quiz, media photos for download, payments), seeded from seed-quiz.json.
 */
public final class QuizHandler {
    private final PaymentHandler payments;
    private final QuizResultHandler results;
    private final QuizPlayHandler play;
    private final JsonObject seed;

    public QuizHandler(BackendState state) {
        seed = state.areaSeed("quiz");
        payments = new PaymentHandler(state, seed.getAsJsonObject("payments"));
        results = new QuizResultHandler(state, seed);
        play = new QuizPlayHandler(state, seed, results);
    }

    public void register(BackendServer server) {
        payments.register(server);
        results.register(server);
        play.register(server);
        // media photos are fetched by plain URL (no token), as image files are
        for (JsonElement element : seed.getAsJsonArray("mediaImages")) {
            JsonObject image = element.getAsJsonObject();
            byte[] png = png(image.get("width").getAsInt(), image.get("height").getAsInt(),
                    Color.decode("#" + image.get("color").getAsString()));
            server.publicRoute("GET", "/" + image.get("path").getAsString(), request -> Http.bytes("image/png", png));
        }
    }

    /** A photo of one colour. */
    static byte[] png(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
