/*
 * Payload holding a list of target user ids, stored as passed.
 */
package com.selsano.www.api.params;

import java.util.List;

public class SendGreetBoyParam {

    private List<Long> theirIds;

    public SendGreetBoyParam(List<Long> theirIds) {
        this.theirIds = theirIds;
    }
}
