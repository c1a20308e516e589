/*
 * Holds one mutable Long short ID and nothing else.
 */
package com.selsano.www.api.params

class GetUserBaseParam(
    var shortId: Long,
)
