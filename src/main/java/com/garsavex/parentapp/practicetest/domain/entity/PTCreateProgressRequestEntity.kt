/*
 * Mutable data holder grouping the quiz, subject, unit and shell identifiers and names for one
 * progress request.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTCreateProgressRequestEntity
    (var quizId: Int, var quizName: String, var schoolSubjectId: Long, var sequence: Int, var shellName: String, var shellNumber: String, var subjectId: Int, var subjectName: String, var unitId: Int, var unitNo: Int, var usmId: Int)
