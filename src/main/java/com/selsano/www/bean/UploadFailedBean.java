/*
 * Immutable record of one failed upload: a type code, an error message and a file path. All three
 * are final and set once in the constructor.
 */
package com.selsano.www.bean;

public class UploadFailedBean {
    private final int type;
    private final String errorMsg;
    private final String filePath;

    public UploadFailedBean(int type, String errorMsg, String filePath) {
        this.type = type;
        this.errorMsg = errorMsg;
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getFilePath() {
        return filePath;
    }
}
