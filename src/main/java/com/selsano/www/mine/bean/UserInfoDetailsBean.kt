/*
 * Serializable, mutable row of an integer icon, a title and a name.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

class UserInfoDetailsBean(var icon: Int, var title: String, var name: String) : Serializable
