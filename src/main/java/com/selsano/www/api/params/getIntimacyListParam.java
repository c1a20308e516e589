/*
 * Holds the given list of ids by reference, without copying it or checking for null.
 */
package com.selsano.www.api.params;

import java.util.List;

public class getIntimacyListParam {
    private List<Long> theirIds;
    public getIntimacyListParam(List<Long> theirIds) {
        this.theirIds = theirIds;
    }
}
