package com.fenlenia.agora

import io.agora.rtc.mediaio.IVideoSource

/**
 * Custom video source for the engine: the camera capture (with the beauty step) pushes texture
 * frames instead of the engine opening the camera itself.
 */
class RtcVideoConsumer : IVideoSource {

    override fun getBufferType(): Int = BUFFER_TYPE_TEXTURE

    override fun getCaptureType(): Int = CAPTURE_TYPE_CAMERA

    private companion object {
        // Values of Agora's MediaIO.BufferType.TEXTURE and MediaIO.CaptureType.CAMERA.
        const val BUFFER_TYPE_TEXTURE = 3
        const val CAPTURE_TYPE_CAMERA = 0
    }
}
