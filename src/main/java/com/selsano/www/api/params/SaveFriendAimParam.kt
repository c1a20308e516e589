/*
 * Mutable holder of maxAge, minAge and socializeGoalId; any field can be reassigned after
 * construction.
 */
package com.selsano.www.api.params

class SaveFriendAimParam(var maxAge: Int, var minAge: Int, var socializeGoalId: Long) {
}
