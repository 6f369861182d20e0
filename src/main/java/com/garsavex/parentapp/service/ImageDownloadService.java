/*
 * Runs as queued background work that downloads the current student's media images, stamps a logo
 * in the bottom-right corner, and saves each one as a JPEG in a folder on external storage.
 * onHandleWork first merges the stored download map into savedStatus. It then reads the student's
 * media rows from the database and derives a file name per row with collectImageNames. For each
 * name that is not yet saved and not marked TRUE, it fetches, watermarks and saves the image, but
 * only when the network is up. Names it processes go into downloadedImages, which persistStatus
 * merges into savedStatus and writes back once after the loop.
 */
package com.garsavex.parentapp.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;

import androidx.core.app.JobIntentService;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.garsavex.parentapp.R;
import com.garsavex.parentapp.application.ParentsApplication;
import com.garsavex.parentapp.database.Parent_database;
import com.garsavex.parentapp.media.model.MediaModel;

import ig.StudentSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jr.AnalyticsTracker;
import jr.AppLogger;
import utils.SharedPreferenceManager;

import config.ApiConfig;

import network.NetworkUtils;

public class ImageDownloadService extends JobIntentService {

    /**
     * Parallel to the media list: the entry at index i is the file name for row i, or null.
     */
    private final ArrayList<String> imageNames = new ArrayList<>();
    private SharedPreferenceManager settingsStore;
    /**
     * Names handled during this run, each mapped to TRUE; it is the input to persistStatus.
     */
    private final HashMap<String, Boolean> downloadedImages = new HashMap<>();
    /**
     * Stored status plus this run's entries; the whole map is what gets saved back.
     */
    private final HashMap<String, Boolean> savedStatus = new HashMap<>();

    /**
     * JobIntentService requires one fixed job id for all work of a class, so every enqueue uses
     * 10001.
     */
    public static void startDownload(Context application, Intent intent) {
        JobIntentService.enqueueWork(application, ImageDownloadService.class,
                10001,
                intent);
    }

    private void collectImageNames(ArrayList<MediaModel> images) {
        // Cleared first so names from an earlier run cannot shift the index match with the new
        // list.
        imageNames.clear();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                String url = images.get(i).getImage();
                if (url != null && !url.isEmpty()) {
                    // Keeps the text after the last '/', so "a/b/photo.jpg" gives "photo.jpg". A
                    // url with no '/' is used whole because lastIndexOf returns -1.
                    imageNames.add(url.substring(url.lastIndexOf("/") + 1, url.length()));
                } else {
                    // a row without an image gets no name, so each name stays at its own row's index
                    imageNames.add(null);
                }
            }
        }
    }

    /**
     * The file name joins a prefix, the student id and the image name, so student 42 with
     * "photo.jpg" becomes "IMG_Acme Learning_42_photo.jpg". An existing file is replaced. A null
     * bitmap writes nothing.
     */
    private void saveImage(Bitmap finalBitmap, String imageName, int studentId) {
        if (finalBitmap != null) {
            File file = null;
            try {
                String root = Environment.getExternalStorageDirectory().toString();
                File myDir = new File(root + "/Acme Learning images");

                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                String fname = "IMG_Acme Learning_" + studentId +
                        "_" + imageName;
                file = new File(myDir, fname);
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // JPEG at quality 100, the least lossy setting.
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }

                // Asks the media scanner to index the new file so gallery apps can list it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            } catch (Exception e) {
                // A partly written file is removed and the error is only logged; the caller is not
                // told.
                if (file != null && file.exists()) {
                    file.delete();
                }
                AppLogger.logError("Something went wrong " + e.getMessage());
            }
        }
    }

    private void persistStatus(HashMap<String, Boolean> downloaded) {
        // With nothing new, the stored map is not rewritten.
        if (downloaded.size() == 0) {
            return;
        }
        for (Map.Entry<String, Boolean> entry : downloaded.entrySet()) {
            savedStatus.put(entry.getKey(), entry.getValue());
        }
        settingsStore.saveDownloadedImages(savedStatus);
    }

    @Override
    protected void onHandleWork(Intent intent) {


        settingsStore = SharedPreferenceManager.getInstance();
        savedStatus.putAll(settingsStore.getDownloadedImages());

        // The loop only runs for a positive id, which also keys the saved file names.
        int studId = StudentSession.getCurrentStudent().getId();

        //Logic for saving the image
        ArrayList<MediaModel> studMedia = Parent_database.getInstance().getStudentMedia(StudentSession.getCurrentStudent().getSaid(),
                StudentSession.getCurrentStudent().getAcadyrid());
        if (studMedia != null && studId > 0) {
            collectImageNames(studMedia);
            for (int i = 0; i < studMedia.size(); i++) {
                try {
                    // Rows without an image (null name) and images AnalyticsTracker reports as
                    // saved for this student are skipped.
                    if (imageNames.get(i) != null && !AnalyticsTracker.isImageSaved(imageNames.get(i), studId)) {
                        // Downloads when the name has no stored status or is stored as FALSE; a
                        // stored TRUE skips it.
                        if (savedStatus.get(imageNames.get(i)) == null ||
                                (savedStatus.get(imageNames.get(i)) != null && !savedStatus.get(imageNames.get(i)))) {
                            // Checked per image; images skipped while offline stay unmarked, so a
                            // later run retries them.
                            if (NetworkUtils.isNetworkAvailable(ParentsApplication.getAppContext())) {

                                // The full stored path is appended to the base URL, while only its
                                // last segment is used as the file name.
                                URL imageUrl = new URL(ApiConfig.getBaseUrl() + studMedia.get(i).getImage());
                                // Wrapped by Firebase Performance so the request is traced.
                                URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());

                                InputStream inputStream = null;
                                Bitmap bmp;
                                try {
                                    inputStream = conn.getInputStream();
                                    bmp = BitmapFactory.decodeStream(inputStream);
                                } finally {
                                    // The stream is closed and the HTTP connection dropped even
                                    // when reading or decoding throws.
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    if (conn instanceof HttpURLConnection) {
                                        ((HttpURLConnection) conn).disconnect();
                                    }
                                }
                                bmp = addLogoWatermark(bmp);

                                saveImage(bmp, imageNames.get(i), studId);
                                downloadedImages.put(imageNames.get(i), Boolean.TRUE);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure on one image is logged and the loop moves to the next; that name
                    // is not marked.
                    AppLogger.logException(e);
                }

            }
            // Status is written once after all rows, not after each download.
            persistStatus(downloadedImages);
        }
        stopSelf();
    }


    /**
     * Copies src onto a new ARGB_8888 bitmap and draws the logo scaled to 5% of the image height
     * at the bottom-right corner. With h=1000 and a 400x200 logo, the scale is 50/200=0.25, giving
     * a 100x50 logo drawn from (w-100, 950).
     */
    public Bitmap addLogoWatermark(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG |
                Paint.DITHER_FLAG);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, paint);
        Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.drawable.lead_logo);

        float scale = (float) ((h * 0.05) / (float) watermark.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        RectF srcRect = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
        // Maps the logo bounds through the scale so the width and height used for the offset are
        // the scaled ones.
        matrix.mapRect(srcRect);
        // Added after the scale, so the offset is applied in output pixels and the logo's
        // lower-right corner meets the image corner.
        matrix.postTranslate(w - srcRect.width(),
                h - srcRect.height());
        canvas.drawBitmap(watermark, matrix, paint);
        // The decoded logo is only needed for this draw; result already holds its pixels.
        watermark.recycle();

        return result;
    }

}
