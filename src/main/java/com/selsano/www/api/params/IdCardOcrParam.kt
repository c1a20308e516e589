/*
 * Carries the front-side ID card picture as a string and implements Serializable.
 */
package com.selsano.www.api.params

import java.io.Serializable

class IdCardOcrParam(
    val frontPicture: String //身份证正面照片
) : Serializable
