/*
 * Mutable holder of a nullable lastId, an Int limit and an Int subjectId.
 */
package com.selsano.www.api.params

class SubjectMomentListParam( var lastId: Long?, var limit: Int, var subjectId: Int) {
}
