/*
 * Wraps one mutable live title string passed in at construction.
 */
package com.selsano.www.live.bean

class LiveRandomTitleBean(var liveTitle: String) {
}
