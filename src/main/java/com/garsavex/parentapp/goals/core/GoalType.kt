package com.garsavex.parentapp.goals.core

/**
 * The kinds of goal task; type is the key the server sends a goal's tasks under.
 */
enum class GoalType(val type: String) {
    LIVE_CLASS("liveclass")
}
