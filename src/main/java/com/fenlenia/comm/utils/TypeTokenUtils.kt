/*
 * A lazily created single instance builds Gson parameterized types, such as List<String> from
 * List::class.java and String::class.java, for generic deserialisation.
 */
package com.fenlenia.comm.utils

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class TypeTokenUtils private constructor() {
    companion object {
        private val instanceDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TypeTokenUtils()
        }

        fun instance() = instanceDelegate
    }

    fun getType(t1: Class<*>, t2: Class<*>): Type = TypeToken.getParameterized(t1, t2).type
}
