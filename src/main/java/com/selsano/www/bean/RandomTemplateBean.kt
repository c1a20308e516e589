package com.selsano.www.bean

/**
 * @Description: 默认话术
 */
class RandomTemplateBean {

    // 默认话术
    var template: String = ""

}
