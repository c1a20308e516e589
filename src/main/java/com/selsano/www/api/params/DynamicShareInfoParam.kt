/*
 * Holds one read-only moment ID as its sole field.
 */
package com.selsano.www.api.params

class DynamicShareInfoParam(
        val momentId: Long//动态ID
)
