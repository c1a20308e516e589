package com.selsano.www.message.room.bean

import java.io.Serializable

/**
 * Row shape for queryRingRecordVideoTwo; the field order matches the selected columns id,
 * direction, ring_type.
 */
data class RingRecordVideoTwoBean(
    val id: Int, val direction: Int, val callRingType: String?
) : Serializable
