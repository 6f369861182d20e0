package com.garsavex.parentapp.parentonboarding.ui.uimodel

/** The server's state of a scratch card: completed once the user has revealed it. */
enum class VCCardState(val state: String) {
    COMPLETED("completed")
}
