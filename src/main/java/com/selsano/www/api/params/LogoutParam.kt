/*
 * A no-argument class whose SMS code stays null until it is set.
 */
package com.selsano.www.api.params

class LogoutParam {
    var smsCode: String? = null
}
