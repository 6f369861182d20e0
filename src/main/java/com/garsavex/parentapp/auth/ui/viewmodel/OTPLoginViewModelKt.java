/*
 * Holds a single private constant: a countdown interval of 1000.
 */
package com.garsavex.parentapp.auth.ui.viewmodel;

public final class OTPLoginViewModelKt {
    private static final long COUNTDOWN_INTERVAL = 1000L;
}
