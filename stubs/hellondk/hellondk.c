/*
 * Stand-in for the app's native library hellondk (libhellondk.so), which is not in the
 * tree. It exports the three JNI functions the Java code declares and returns strings of its
 * own: a plain tag for InitActivity and, for ResultActivity, the work types that the app's
 * visible code and its server use ("1" text to image, as WorksFragment reads it; "2" image to
 * image), so that a saved work and a fresh result are told apart alike. The strings hidden in the
 * real library are not decoded or reproduced here.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_renvatra_fancy_activity_InitActivity_stringFromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "hellondk-stand-in");
}

JNIEXPORT jstring JNICALL
Java_com_renvatra_fancy_activity_ResultActivity_string1FromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "1");
}

JNIEXPORT jstring JNICALL
Java_com_renvatra_fancy_activity_ResultActivity_string3FromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "2");
}
