/*
 * Mutable holder of story content, an image string list, a loveStatus string and a target user
 * short id.
 */
package com.selsano.www.api.params

class SaveLoveStoryParam(var content: String, var imageList: List<String>, var loveStatus: String, var targetUserShortId: Long) {
}
