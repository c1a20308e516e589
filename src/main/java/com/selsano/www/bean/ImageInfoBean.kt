package com.selsano.www.bean

/**
 * Immutable pair of maximum sizes; as a data class it gets value equality, hashCode and copy.
 */
data class ImageInfoBean(val maxWidth: Int, val maxHeight: Int)
