/*
 * Holds the city, cover URL, title and refresh interval, all given at construction.
 */
package com.selsano.www.live.bean

class LivePreBean(var city: String, var liveCoverUrl: String, var liveTitle: String, var refreshSpanTime: Int) {
}
