#include <jni.h>

static jchar lower(jchar c) {
    return (c >= 'A' && c <= 'Z') ? (jchar) (c + 32) : c;
}

/* {start, end} of the first occurrence of pattern in text, ASCII case ignored; {} when none. */
JNIEXPORT jintArray JNICALL
Java_com_tencent_qqmusiclocalplayer_business_local_LocalSearchJni_TextMatch(JNIEnv *env, jclass cls,
                                                                           jstring text, jstring pattern) {
    jsize n = text ? (*env)->GetStringLength(env, text) : 0;
    jsize m = pattern ? (*env)->GetStringLength(env, pattern) : 0;
    jsize i, j, found = -1;
    jint range[2];
    jintArray result;
    if (n > 0 && m > 0 && m <= n) {
        const jchar *t = (*env)->GetStringChars(env, text, NULL);
        const jchar *p = (*env)->GetStringChars(env, pattern, NULL);
        for (i = 0; found < 0 && i + m <= n; i++) {
            for (j = 0; j < m && lower(t[i + j]) == lower(p[j]); j++);
            if (j == m) {
                found = i;
            }
        }
        (*env)->ReleaseStringChars(env, text, t);
        (*env)->ReleaseStringChars(env, pattern, p);
    }
    if (found < 0) {
        return (*env)->NewIntArray(env, 0);
    }
    range[0] = found;
    range[1] = found + m;
    result = (*env)->NewIntArray(env, 2);
    (*env)->SetIntArrayRegion(env, result, 0, 2, range);
    return result;
}
