package com.garsavex.parentapp.homequiz.ui

/**
 * The media screen's dialog answers (see QuizRetryListener).
 */
interface QuizCallbacks : QuizRetryListener
