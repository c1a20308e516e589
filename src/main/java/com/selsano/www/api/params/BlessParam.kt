/*
 * Holds a single mutable love story ID and nothing else.
 */
package com.selsano.www.api.params

class BlessParam(
    var loveStoryId: Long,
)
