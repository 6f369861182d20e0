// Stand-in for the code scanner library (com.budiyev.android:code-scanner, not served here; it
// reads the camera). The camera is a stand-in too: CameraFrames holds the frame each camera sees
// (ARGB pixels). startPreview decodes it with ZXing (the decoder the library uses) off the main
// thread and reports the code, or the error, to the callbacks, as the library does.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;
    public static final List<BarcodeFormat> ALL_FORMATS = Arrays.asList(BarcodeFormat.values());

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private volatile boolean previewActive;

    /**
     * The context and view are ignored here, whereas the library shows its camera preview in the
     * view.
     */
    public CodeScanner(Context context, CodeScannerView view) {
    }

    public void setCamera(int camera) { this.camera = camera; }

    public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }

    public void setAutoFocusMode(AutoFocusMode mode) { this.autoFocusMode = mode; }

    public void setScanMode(ScanMode mode) { this.scanMode = mode; }

    public void setAutoFocusEnabled(boolean enabled) { this.autoFocusEnabled = enabled; }

    public void setFlashEnabled(boolean enabled) { this.flashEnabled = enabled; }

    public void setDecodeCallback(DecodeCallback callback) { this.decodeCallback = callback; }

    public void setErrorCallback(ErrorCallback callback) { this.errorCallback = callback; }

    public boolean isPreviewActive() { return previewActive; }

    /**
     * Decodes just the one frame present now; with no frame or no code nothing more happens,
     * whereas the library keeps decoding frames while the preview runs, and decodes none in
     * PREVIEW mode, which still decodes here.
     */
    public void startPreview() {
        previewActive = true;
        executor.execute(this::decode);
    }

    public void stopPreview() { previewActive = false; }

    public void releaseResources() { previewActive = false; }

    private void decode() {
        CameraFrames.Frame frame = CameraFrames.INSTANCE.frame(camera);
        if (frame == null) {
            return;
        }
        try {
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, formats));
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), frame.getPixels()))));
            if (!previewActive) {
                return;
            }
            if (scanMode == ScanMode.SINGLE) {
                previewActive = false;
            }
            if (decodeCallback != null) {
                decodeCallback.onDecoded(result);
            }
        } catch (NotFoundException e) {
            // no code in this frame: the preview goes on
        } catch (RuntimeException e) {
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
        }
    }
}
