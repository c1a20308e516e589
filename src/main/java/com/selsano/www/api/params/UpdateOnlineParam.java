/*
 * Payload holding a list of target user ids, set at construction.
 */
package com.selsano.www.api.params;

import java.util.List;

public class UpdateOnlineParam {

    private List<Long> theirIds;

    public UpdateOnlineParam(List<Long> theirIds) {
        this.theirIds = theirIds;
    }
}
