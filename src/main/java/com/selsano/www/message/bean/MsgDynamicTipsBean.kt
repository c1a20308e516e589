/*
 * Adds nothing to MsgShareDynamicBean and is a separate type with the same fields.
 */
package com.selsano.www.message.bean

class MsgDynamicTipsBean : MsgShareDynamicBean() {
}
