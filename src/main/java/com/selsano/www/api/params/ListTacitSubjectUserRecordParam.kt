/*
 * Holds a mutable list of Int IDs that can still change after construction.
 */
package com.selsano.www.api.params

class ListTacitSubjectUserRecordParam(
        var ids: MutableList<Int>,
)
