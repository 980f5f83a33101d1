/*
 * Stand-in for the app's native library hellondk (libhellondk.so), which is not in the first
 * commit. It exports the three JNI functions the Java code declares and returns strings of its
 * own: two distinct image type codes for ResultActivity and a plain tag for InitActivity. The
 * strings hidden in the real library are not decoded or reproduced here.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_renvatra_fancy_activity_InitActivity_stringFromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "hellondk-stand-in");
}

JNIEXPORT jstring JNICALL
Java_com_renvatra_fancy_activity_ResultActivity_string1FromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "type_txt2img");
}

JNIEXPORT jstring JNICALL
Java_com_renvatra_fancy_activity_ResultActivity_string3FromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "type_img2img");
}
