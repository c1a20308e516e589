/*
 * Wraps one read-only guide ID and implements java.io.Serializable.
 */
package com.selsano.www.api.params

import java.io.Serializable

class ChatCloseGiftGuideParam(
    val guideId: Long//引导ID
) : Serializable
