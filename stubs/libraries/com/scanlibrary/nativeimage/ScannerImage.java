// Stand-in for the image work of the scanner's native library (libscanner_jni_shared, built with
// OpenCV for the device; not in the tree). The library stand-in (stubs/native) forwards each native
// method of com.scanlibrary.ScannerActivity to the static method of the same name here:
// getPoints finds the page (the bounds of what differs from the background, else the picture's
// corners), getScannedBitmap cuts the four-cornered page out and straightens it, isBlurImage
// measures the sharpness of the picture it was given (variance of the Laplacian, kept for
// getVariance).
package com.scanlibrary.nativeimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ScannerImage {

    /** How far (0-255, per channel) a pixel may be from the background colour and still be background. */
    private static final int BACKGROUND_TOLERANCE = 40;

    private static Bitmap input;
    private static double variance;

    private ScannerImage() {
    }

    /** The picture the next blur check looks at (as the app hands it to the native code). */
    public static synchronized void input(Bitmap bitmap) {
        input = bitmap;
    }

    /** The page corners: x of top-left, top-right, bottom-left, bottom-right, then their y. */
    public static float[] getPoints(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int background = bitmap.getPixel(0, 0);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!isBackground(bitmap.getPixel(x, y), background)) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            left = 0;
            top = 0;
            right = width - 1;
            bottom = height - 1;
        }
        return new float[] {left, right + 1, left, right + 1, top, top, bottom + 1, bottom + 1};
    }

    private static boolean isBackground(int pixel, int background) {
        return Math.abs(Color.red(pixel) - Color.red(background)) <= BACKGROUND_TOLERANCE
                && Math.abs(Color.green(pixel) - Color.green(background)) <= BACKGROUND_TOLERANCE
                && Math.abs(Color.blue(pixel) - Color.blue(background)) <= BACKGROUND_TOLERANCE;
    }

    /**
     * The page inside the corners (1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right), warped to
     * an upright rectangle as wide as its longer horizontal side and as high as its longer vertical
     * one.
     */
    public static Bitmap getScannedBitmap(Bitmap bitmap, float x1, float y1, float x2, float y2,
                                          float x3, float y3, float x4, float y4) {
        int width = Math.max(1, Math.round(Math.max(distance(x1, y1, x2, y2), distance(x3, y3, x4, y4))));
        int height = Math.max(1, Math.round(Math.max(distance(x1, y1, x3, y3), distance(x2, y2, x4, y4))));
        // the projective map of the unit square onto the corners (0,0)->1, (1,0)->2, (1,1)->4, (0,1)->3
        float dx1 = x2 - x4, dx2 = x3 - x4, dx3 = x1 - x2 + x4 - x3;
        float dy1 = y2 - y4, dy2 = y3 - y4, dy3 = y1 - y2 + y4 - y3;
        float det = dx1 * dy2 - dx2 * dy1;
        float g = det == 0 ? 0 : (dx3 * dy2 - dx2 * dy3) / det;
        float h = det == 0 ? 0 : (dx1 * dy3 - dx3 * dy1) / det;
        float a = x2 - x1 + g * x2, b = x3 - x1 + h * x3;
        float d = y2 - y1 + g * y2, e = y3 - y1 + h * y3;
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            float v = (row + 0.5f) / height;
            for (int column = 0; column < width; column++) {
                float u = (column + 0.5f) / width;
                float w = g * u + h * v + 1;
                int x = clamp((int) ((a * u + b * v + x1) / w), sourceWidth);
                int y = clamp((int) ((d * u + e * v + y1) / w), sourceHeight);
                pixels[row * width + column] = bitmap.getPixel(x, y);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static float distance(float xa, float ya, float xb, float yb) {
        return (float) Math.hypot(xa - xb, ya - yb);
    }

    private static int clamp(int value, int size) {
        return Math.max(0, Math.min(size - 1, value));
    }

    /** True when the variance of the Laplacian of the input picture's grey levels is under the sensitivity. */
    public static synchronized boolean isBlurImage(long sensitivity) {
        Bitmap bitmap = input;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] grey = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                grey[y * width + x] = (299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000;
            }
        }
        double sum = 0, sumOfSquares = 0;
        int count = 0;
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                int laplacian = grey[i - 1] + grey[i + 1] + grey[i - width] + grey[i + width] - 4 * grey[i];
                sum += laplacian;
                sumOfSquares += (double) laplacian * laplacian;
                count++;
            }
        }
        double mean = count == 0 ? 0 : sum / count;
        variance = count == 0 ? 0 : sumOfSquares / count - mean * mean;
        return variance < sensitivity;
    }

    /** The variance the last blur check measured. */
    public static synchronized double getVariance() {
        return variance;
    }
}
