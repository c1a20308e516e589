/*
 * Cover description with a type string and a nullable list of carousel strings.
 */
package com.selsano.www.bean

import java.io.Serializable

data class MatchCoverBean(
    var type: String? = null,
    var videoCoverCarouseList: List<String>? = null
) : Serializable
