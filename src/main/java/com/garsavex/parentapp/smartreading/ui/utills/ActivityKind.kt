package com.garsavex.parentapp.smartreading.ui.utills

/**
 * The kinds of smart reading activity: a video plays in the video player, the others open as
 * content.
 */
enum class ActivityKind {
    VIDEO,
    H5P
}
