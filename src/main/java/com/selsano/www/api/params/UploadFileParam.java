/*
 * Upload payload of a file name and a source string, both fixed at construction.
 */
package com.selsano.www.api.params;

public class UploadFileParam {

    private String fileName;
    private String source;

    /**
     * Renders both fields, e.g. UploadFileParam{fileName='a.jpg', source='x'}.
     */
    @Override
    public String toString() {
        return "UploadFileParam{" +
                "fileName='" + fileName + '\'' +
                ", source='" + source + '\'' +
                '}';
    }

    public UploadFileParam(String fileName, String source) {
        this.fileName = fileName;
        this.source = source;
    }
}
