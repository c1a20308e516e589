/*
 * Request body holding one story id as a primitive long.
 */
package com.selsano.www.api.params;

public class GetLoveStoryParam {

    private long storyId;

    public GetLoveStoryParam(long storyId) {this.storyId = storyId;}
}
