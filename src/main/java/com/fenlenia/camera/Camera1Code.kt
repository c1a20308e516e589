/*
 * Error codes passed to the listener's onError together with the exception; the annotation has
 * source retention only.
 */
package com.fenlenia.camera

/**
 * 相机错误码的注解
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Camera1Code {
    companion object {
        const val ERR_DEFAULT = -1

        const val ERR_CAMERA_OPEN = 1

        const val ERR_START_PREVIEW = 2

        const val ERR_STOP_PREVIEW = 3

        const val ERR_SURFACE = 4

        const val ERR_TAKE_PICTURE = 5
    }
}
