/*
 * Request payload holding one long id, set only at construction.
 */
package com.selsano.www.api.params;

public class AddTopParam {
    long id;

    public AddTopParam(long id) { this.id = id; }
}
