/*
 * As a data class, equals, hashCode and toString all follow videoCoverId alone, and it is
 * Serializable.
 */
package com.selsano.www.api.params

import java.io.Serializable

data class ShortVideoFinishParam(val videoCoverId: Long) :Serializable
