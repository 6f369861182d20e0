package com.garsavex.parentapp.smartpractice.ui.uimodel

/**
 * What the smart practice flow does when it proceeds.
 */
enum class SmartPracticeAction {
    NEXT
}
