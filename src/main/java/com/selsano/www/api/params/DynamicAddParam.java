/*
 * Payload for publishing a post. Type, text, file list and file type are fixed at construction,
 * while subject id is a nullable Integer that stays null until setSubjectId is called.
 */
package com.selsano.www.api.params;

import java.util.List;

public class DynamicAddParam {

    private int publishType;
    private String content;//文字内容
    private List<String> fileList;//文件列表
    private String fileType;
    private Integer subjectId;

    public DynamicAddParam(int publishType, String content, List<String> fileList, String fileType) {
        this.publishType = publishType;
        this.content = content;
        this.fileList = fileList;
        this.fileType = fileType;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }
}
