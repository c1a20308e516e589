/*
 * Carries a non-null list of moment IDs and implements Serializable.
 */
package com.selsano.www.api.params

import java.io.Serializable

class DynamicVisitListParam(
    val idList: List<Long> //动态ID
) : Serializable
