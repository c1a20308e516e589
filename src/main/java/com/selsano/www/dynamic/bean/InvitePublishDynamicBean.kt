/*
 * Wraps one boolean flag, which is false when it is not set.
 */
package com.selsano.www.dynamic.bean

data class InvitePublishDynamicBean(val data:Boolean=false)
