/*
 * Stand-in for the scanner's native image library (libscanner_jni_shared.so, built with OpenCV for
 * the device; not in the tree). Built by gcc in scripts/android-prepare.sh. Each native method of
 * com.scanlibrary.ScannerActivity forwards to the static Java method of the same name in
 * com.scanlibrary.nativeimage.ScannerImage, which does the image work on the Bitmap.
 */
#include <jni.h>

static jclass image_class(JNIEnv *env) {
    /* FindClass inside a native method uses the loader of the class that declares the method */
    return (*env)->FindClass(env, "com/scanlibrary/nativeimage/ScannerImage");
}

JNIEXPORT jobject JNICALL Java_com_scanlibrary_ScannerActivity_getScannedBitmap(
        JNIEnv *env, jobject thiz, jobject bitmap,
        jfloat x1, jfloat y1, jfloat x2, jfloat y2, jfloat x3, jfloat y3, jfloat x4, jfloat y4) {
    jclass c = image_class(env);
    if (c == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "getScannedBitmap",
            "(Landroid/graphics/Bitmap;FFFFFFFF)Landroid/graphics/Bitmap;");
    if (m == NULL) return NULL;
    return (*env)->CallStaticObjectMethod(env, c, m, bitmap, x1, y1, x2, y2, x3, y3, x4, y4);
}

JNIEXPORT jfloatArray JNICALL Java_com_scanlibrary_ScannerActivity_getPoints(
        JNIEnv *env, jobject thiz, jobject bitmap) {
    jclass c = image_class(env);
    if (c == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "getPoints", "(Landroid/graphics/Bitmap;)[F");
    if (m == NULL) return NULL;
    return (jfloatArray) (*env)->CallStaticObjectMethod(env, c, m, bitmap);
}

JNIEXPORT jboolean JNICALL Java_com_scanlibrary_ScannerActivity_isBlurImage(
        JNIEnv *env, jobject thiz, jlong sensitivity) {
    jclass c = image_class(env);
    if (c == NULL) return JNI_FALSE;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "isBlurImage", "(J)Z");
    if (m == NULL) return JNI_FALSE;
    return (*env)->CallStaticBooleanMethod(env, c, m, sensitivity);
}

JNIEXPORT jdouble JNICALL Java_com_scanlibrary_ScannerActivity_getVariance(JNIEnv *env, jobject thiz) {
    jclass c = image_class(env);
    if (c == NULL) return 0;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "getVariance", "()D");
    if (m == NULL) return 0;
    return (*env)->CallStaticDoubleMethod(env, c, m);
}
