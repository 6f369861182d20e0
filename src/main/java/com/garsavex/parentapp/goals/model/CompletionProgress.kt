/*
 * Counts completed items against a total and compares two instances field by field.
 */
package com.garsavex.parentapp.goals.model

data class CompletionProgress(
    var total: Int = 0,
    var completed: Int = 0
) {
    override fun hashCode(): Int {
        // Combines both fields. For example, total 5 and completed 3 give 31*5+3 = 158.
        return 31 * total + completed
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CompletionProgress

        if (total != other.total) return false
        return completed == other.completed
    }
}
