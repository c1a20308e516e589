/*
 * Holds a private limit and a first flag, with no offset field.
 */
package com.selsano.www.api.params

class DynamicListBoyParam(
        private val limit: Int,
        private val first: Boolean
)
