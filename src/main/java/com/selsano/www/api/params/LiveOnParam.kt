/*
 * Holds only the mutable live title string.
 */
package com.selsano.www.api.params

class LiveOnParam(
    var liveTitle: String
)
