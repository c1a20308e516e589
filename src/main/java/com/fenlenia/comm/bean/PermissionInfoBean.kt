/*
 * Mutable holder that pairs an integer icon value with title and content text.
 */
package com.fenlenia.comm.bean

class PermissionInfoBean(var icon: Int, var title: String, var content: String)
