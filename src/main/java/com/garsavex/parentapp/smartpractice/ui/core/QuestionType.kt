package com.garsavex.parentapp.smartpractice.ui.core

/**
 * The kinds of smart practice question, stored by name.
 */
enum class QuestionType {
    SUBJECTIVE,
    OBJECTIVE,
    H5P,
    ARTICULATE
}
