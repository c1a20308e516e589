/*
 * Immutable, serializable pair of an integer type code and text.
 */
package com.selsano.www.bean

import java.io.Serializable

class FloatCallBean(val type: Int, val text: String) : Serializable
