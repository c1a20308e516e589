/*
 * Pairs a type name with its integer value; both fields are mutable.
 */
package com.selsano.www.api.params

class OtherSetParam(
    var type: String,
    var typeValue: Int,
)
