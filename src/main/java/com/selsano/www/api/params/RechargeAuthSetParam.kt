/*
 * Serializable holder requiring realName, identityCard and token; syncCertification defaults to
 * false, while id and phoneNum default to null.
 */
package com.selsano.www.api.params

import java.io.Serializable

class RechargeAuthSetParam(
        val syncCertification: Boolean = false,
        val id: Long? = null,
        val realName: String,
        val identityCard: String,
        val phoneNum: String? = null,
        val token: String
) : Serializable
