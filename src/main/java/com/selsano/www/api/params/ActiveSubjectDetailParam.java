/*
 * Request body holding one subject id; a null id stays null.
 */
package com.selsano.www.api.params;

public class ActiveSubjectDetailParam {

    private Integer subjectId;

    public ActiveSubjectDetailParam(Integer subjectId) {this.subjectId = subjectId;}
}
