package com.selsano.www.api.params

// 内容选择 （项 ， 内容）
class SelectTalkParam(var id: Int, var option: String) {
}
