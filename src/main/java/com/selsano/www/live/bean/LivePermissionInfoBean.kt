/*
 * Pairs a live status code with a charm level, both mutable after construction.
 */
package com.selsano.www.live.bean

class LivePermissionInfoBean(var liveStatus: Int, var charmLevel: Int) {
}
