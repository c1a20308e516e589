/*
 * The ID list is nullable, so null and an empty list stay distinct values.
 */
package com.selsano.www.api.params

import java.io.Serializable

class IdListParam(
    val idList: List<Long>?
) : Serializable
