package com.garsavex.parentapp.home.utils

/**
 * The layouts of the learn page sections, each with the tag that names it.
 */
enum class LayoutViewType(val tag: String) {
    HOMEWORK_PLAY_ACTIVITY("homework_play_activity"),
    ASSESSMENT_CARD("assessment_card"),
    BANNER("banner"),
    GOALSOFTHEDAY("goals_of_the_day"),
    HOMEWORK_QUIZ("homework_quiz"),
    HOMEWORK_REPO("homework_repo"),
    LEARNING_RESOURCE("learning_resource"),
    PENDING_ASSESSMENT("pending_assessment"),
    PRACTICE_TEST("practice_test"),
    SMART_PRACTICE("smart_practice"),
    SMART_READING("smart_reading")
}
