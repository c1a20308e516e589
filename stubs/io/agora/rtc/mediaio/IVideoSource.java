// Stand-in for Agora IVideoSource (io.agora.rtc:full-sdk:3.4.0 loads Android-only native libraries): written from this app's calls.
package io.agora.rtc.mediaio;

public interface IVideoSource {
    int getBufferType();

    int getCaptureType();
}
