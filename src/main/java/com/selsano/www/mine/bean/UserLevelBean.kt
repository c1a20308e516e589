/*
 * Serializable, mutable pair of integer type and level, with no defaults.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

class UserLevelBean(var type: Int, var level: Int) : Serializable
