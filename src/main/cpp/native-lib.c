/*
 * native-lib: hands AppController the two server addresses, in the Base64 form that getBaseUrl
 * and getApiUrl decode. SERVER_URL is the build setting server.url of pom.xml.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#ifndef SERVER_URL
#error "SERVER_URL must be defined"
#endif

static jstring encoded(JNIEnv *env, const char *text)
{
    static const char digits[] =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    size_t length = strlen(text);
    char *out = malloc(4 * ((length + 2) / 3) + 1);
    size_t o = 0;
    for (size_t i = 0; i < length; i += 3) {
        unsigned long group = (unsigned char) text[i] << 16;
        if (i + 1 < length) group |= (unsigned char) text[i + 1] << 8;
        if (i + 2 < length) group |= (unsigned char) text[i + 2];
        out[o++] = digits[(group >> 18) & 63];
        out[o++] = digits[(group >> 12) & 63];
        out[o++] = i + 1 < length ? digits[(group >> 6) & 63] : '=';
        out[o++] = i + 2 < length ? digits[group & 63] : '=';
    }
    out[o] = '\0';
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jobjectArray JNICALL
Java_geeta_apps_cutelaurragirlwallpaper_AppController_stringFromJNI(JNIEnv *env, jobject thiz)
{
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jobjectArray urls = (*env)->NewObjectArray(env, 2, stringClass, NULL);
    (*env)->SetObjectArrayElement(env, urls, 0, encoded(env, SERVER_URL));
    (*env)->SetObjectArrayElement(env, urls, 1, encoded(env, SERVER_URL "images/"));
    return urls;
}
