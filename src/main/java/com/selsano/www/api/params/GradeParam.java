/*
 * Each constructor maps the boolean to "OPEN" or "CLOSE". It then sets either a single type or a
 * type list, leaving the other null.
 */
package com.selsano.www.api.params;

import java.util.List;

public class GradeParam {
    public String state;
    public String type;
    public List<String> types;


    public GradeParam(boolean open, String type) {
        this.state = open ? "OPEN" : "CLOSE";
        this.type = type;
    }

    public GradeParam(boolean open, List<String> types) {
        this.state = open ? "OPEN" : "CLOSE";
        this.types = types;
    }
}
