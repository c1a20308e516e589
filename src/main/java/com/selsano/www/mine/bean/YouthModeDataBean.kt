/*
 * Holds a serializable cover, video and title, each empty by default.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

class YouthModeDataBean(
        var cover: String = "",
        var video: String = "",
        var title: String = ""
) : Serializable
