/*
 * Extends BaseUserBean with nullable content and an auth flag, default false.
 */
package com.selsano.www.mine.bean

import com.selsano.www.base.BaseUserBean

open class MailboxFetchBean : BaseUserBean() {
    var content: String? = null
    var auth: Boolean = false
}
