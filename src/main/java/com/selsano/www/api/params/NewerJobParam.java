/*
 * Payload holding one package-private location string, set at construction.
 */
package com.selsano.www.api.params;

public class NewerJobParam {
    String location;

    public NewerJobParam(String location) {this.location = location;}
}
