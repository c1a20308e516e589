/*
 * Mutable holder pairing a loveStatus string with a target user short id.
 */
package com.selsano.www.api.params

class StoryCheckParam(var loveStatus: String,var targetUserShortId: Long) {
}
