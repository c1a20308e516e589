/*
 * Carries one live room id, which stays 0 until it is set.
 */
package com.selsano.www.bean

import java.io.Serializable

class RandomLiveBean : Serializable {

    // 直播间id
    var livingId : Long = 0
}
