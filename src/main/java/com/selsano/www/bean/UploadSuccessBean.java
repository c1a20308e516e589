/*
 * Immutable record of one finished upload: a type code, the resulting url, an audio time and a
 * local path. All four are final and fixed by the constructor.
 */
package com.selsano.www.bean;

public class UploadSuccessBean {
    private final int type;
    private final String fileUrl;
    /**
     * audioTime is an int taken as given; the constructor accepts any value.
     */
    private final int audioTime;
    private final String filePath;

    public UploadSuccessBean(int type, String fileUrl, int audioTime, String filePath) {
        this.type = type;
        this.fileUrl = fileUrl;
        this.audioTime = audioTime;
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public String getFilePath() {
        return filePath;
    }
}
