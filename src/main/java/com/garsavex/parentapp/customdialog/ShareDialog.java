/*
 * A dialog that prepares an image and offers three share targets. The constructor copies the
 * bitmap, round-trips it through a JPEG file in external storage, copies the relative image paths,
 * sets up the Facebook SDK share dialog, attaches click listeners and then calls show() itself.
 * The first icon adds a logo watermark to the bitmap and shares it through the SDK. The other two
 * turn each path into a full URL by prefixing the API base URL and hand the list to ShareTask, or
 * fall back when the target app is missing. Each branch that acts ends by dismissing the dialog.
 */
package com.garsavex.parentapp.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.garsavex.parentapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import jr.AnalyticsTracker;
import jr.AppLogger;
import jr.ToastHelper;

import share.ShareTask;

import config.ApiConfig;

public class ShareDialog extends Dialog {

    @BindView(R.id.fb)
    protected ImageView fbImageView;

    @BindView(R.id.tw)
    protected ImageView twImageView;

    @BindView(R.id.wa)
    protected ImageView waImageView;

    @BindView(R.id.container)
    protected View container;

    /**
     * Used for package lookups, resources, starting fallback intents and constructing ShareTask.
     */
    private Activity activity;
    /**
     * Holds the bitmap decoded back from the JPEG file; shareToFacebook dismisses instead of
     * sharing when it is null.
     */
    private Bitmap bitmap;
    private com.facebook.share.widget.ShareDialog facebookShareDialog;
    /**
     * Computed once in the constructor; it decides whether shareToFacebook uses the SDK dialog or
     * falls back to ShareApi or the website.
     */
    private boolean canShowFacebookDialog;

    /**
     * The dialog's own copy of the caller's list; entries are relative paths that only become full
     * URLs when an icon is clicked.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();


    /**
     * Registered with facebookShareDialog and also passed to ShareApi.share; all three handlers
     * are empty, so share results do not change the dialog.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException e) {

        }
    };

    private enum ShareMode {
        NONE,
        POST_PHOTO
    }

    public ShareDialog(Activity activity,Bitmap bitmap,
                       ArrayList<String> imagePaths, String title) {
        super(activity);
        ShareMode shareMode = ShareMode.NONE;

        // The layout must be set before ButterKnife.bind, which finds the fb, tw, wa and container
        // views by id in the content view.
        setContentView(R.layout.share_dialog);

        ButterKnife.bind(this);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            dismiss();
        }

        this.activity = activity;

        this.bitmap = bitmap;
        // A mutable ARGB_8888 copy is used, so the caller's bitmap is never the one compressed or
        // reassigned here.
        this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        try {
            // Writes image.jpeg at quality 100 in the external storage root, replacing any earlier
            // file; the stream is closed by try-with-resources before the file is read back.
            try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/image.jpeg"))) {
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }

            // The bitmap shared later is this JPEG-decoded version; decodeFile returns null if the
            // file cannot be decoded.
            this.bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() +"/image.jpeg");
        } catch (IOException e) {
            AppLogger.logException(e);
            ToastHelper.showToast("Error occurred");
            dismiss();
            return;
        }

        this.imagePaths.addAll(imagePaths);

        // An empty path list also returns before show(), so no dialog is displayed.
        if (this.imagePaths.size() == 0) {
            dismiss();
            return;
        }

        FacebookSdk.sdkInitialize(this.activity);
        final CallbackManager callbackManager = CallbackManager.Factory.create();
        if (this.activity == null) {
            dismiss();
        }
        facebookShareDialog = new com.facebook.share.widget.ShareDialog(this.activity);

        canShowFacebookDialog = com.facebook.share.widget.ShareDialog.canShow(SharePhotoContent.class);
        // The CallbackManager is created per dialog and is only referenced by this registration.
        facebookShareDialog.registerCallback(callbackManager, shareCallback);

        fbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackEvent("EVENT_CLICKED", "fb_share_clicked");
                shareToFacebook();
            }
        });

        twImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareDialog.this.activity == null) {
                    return;
                }


                AnalyticsTracker.trackEvent("EVENT_CLICKED", "twitter_share_clicked");

                if (isPackageInstalled(ShareDialog.this.activity.getString(R.string.key_twitter_package_name))) {
                    ArrayList<String> urls = new ArrayList<>();
                    // Walks the list from last to first, so the URLs are reversed: for paths [a,
                    // b] the task gets [base+b, base+a]. This branch passes 1 to ShareTask.
                    for(int i = ShareDialog.this.imagePaths.size() -1 ; i >=0 ; i -- ){
                        urls.add(ApiConfig.getBaseUrl() + ShareDialog.this.imagePaths.get(i));
                    }
                    new ShareTask(ShareDialog.this.activity, title, 1,
                            ShareDialog.this.activity.getApplicationContext()).execute(urls);
                    dismiss();
                }else {
                    // When the package is absent, twitter.com is opened in a viewer; if no
                    // activity can handle it, a toast is shown only if the container view was
                    // bound.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com"));
                        ShareDialog.this.activity.startActivity(intent);
                    } catch (Exception e) {
                        if (container != null) {
                            ToastHelper.showToast("No suitable app found!");
                        }
                    }

                    dismiss();
                }
            }
        });

        waImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsTracker.trackEvent("EVENT_CLICKED", "whatsapp_share_clicked");
                if (ShareDialog.this.activity == null) {
                    return;
                }

                if (isPackageInstalled(ShareDialog.this.activity.getString(R.string.key_whatsapp_package_name))) {
                    ArrayList<String> urls = new ArrayList<>();
                    // Unlike the Twitter branch, the paths keep their order here, and 2 is passed
                    // to ShareTask.
                    for(int i = 0 ; i < ShareDialog.this.imagePaths.size(); i ++ ){
                        urls.add(ApiConfig.getBaseUrl() + ShareDialog.this.imagePaths.get(i));
                    }

                    new ShareTask(ShareDialog.this.activity, title, 2,
                            ShareDialog.this.activity.getApplicationContext()).execute(urls);
                    dismiss();
                } else {
                    // The prompt is shown as a toast, so it stays visible after the dialog is
                    // dismissed.
                    ToastHelper.showToast(ShareDialog.this.activity.getString(R.string.watsapp_installed_prompt));
                    dismiss();
                }
            }
        });

        show();
    }

    /**
     * Draws src onto a new ARGB_8888 bitmap of the same size, then draws the app logo over it, so
     * src itself is not modified.
     */
    private Bitmap addLogoWatermark(Bitmap src){
        int w = src.getWidth();
        int h = src.getHeight();

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG| Paint.DITHER_FLAG|Paint.FILTER_BITMAP_FLAG);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0,paint );

        Bitmap logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.lead_logo);

        // Logo height is scaled to 5% of the image height and placed in the bottom-right corner
        float scaleHeight = (float)(h * 0.05/(float)logoBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scaleHeight, scaleHeight);
        RectF logoBitmapBounds = new RectF(0, 0, logoBitmap.getWidth() , logoBitmap.getHeight());
        // mapRect turns the logo bounds into their scaled size; for example, a 400x200 logo on a
        // 1000-pixel-high image scales by 50/200 = 0.25 to 100x50 and is translated to (w-100,
        // h-50).
        matrix.mapRect(logoBitmapBounds);
        matrix.postTranslate(w - logoBitmapBounds.width() , h - logoBitmapBounds.height());

        canvas.drawBitmap(logoBitmap, matrix,paint);
        // The decoded logo is used only for this draw, so it is recycled once it is drawn onto
        // result.
        logoBitmap.recycle();
        return result;
    }

    private boolean isPackageInstalled(String packageName) {
        PackageManager pm = activity.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, which is logged
            // and turned into false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logException(e);

        }
        return false;
    }

    private boolean hasPublishPermission() {
        // True only when the current access token is active and its permissions include
        // publish_actions.
        return AccessToken.isCurrentAccessTokenActive() &&
                AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
    }

    /**
     * Tries the SDK share dialog first, then ShareApi when publish permission exists, and
     * otherwise opens facebook.com; the dialog is dismissed on every path.
     */
    private void shareToFacebook() {
        if(bitmap == null){
            dismiss();
            return;
        }

        // Only the Facebook share carries the watermark; each click makes a new watermarked copy
        // and leaves the bitmap field untouched.
        Bitmap watermarked = addLogoWatermark(bitmap);

        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(watermarked)

                .build();
        ArrayList<SharePhoto> photos = new ArrayList<>();
        photos.add(photo);
        SharePhotoContent photoContent = new SharePhotoContent.Builder()
                .setPhotos(photos)
                .build();
        if (canShowFacebookDialog) {
            facebookShareDialog.show(photoContent);
        } else {
            if (hasPublishPermission()) {
                ShareApi.share(photoContent, shareCallback);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/"));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    if (container != null) {
                        ToastHelper.showToast("No suitable app found!");
                    }
                }
            }
        }
        dismiss();
    }

}
