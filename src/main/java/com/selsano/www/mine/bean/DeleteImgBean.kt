/*
 * Wraps a nullable list of image strings, so callers must handle null.
 */
package com.selsano.www.mine.bean

class DeleteImgBean(var images: List<String>?)
