// Stand-in for Agora video capture VideoModule (not served by any registry): written from this app's calls.
package io.agora.capture.video.camera;

public class VideoModule {
    private static final VideoModule INSTANCE = new VideoModule();
    boolean initialized;

    public static VideoModule instance() {
        return INSTANCE;
    }

    public boolean hasInitialized() {
        return initialized;
    }

    public void stopAllChannels() {
    }
}
