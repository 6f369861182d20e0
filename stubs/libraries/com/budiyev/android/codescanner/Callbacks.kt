// Stand-in for the code scanner library (see CodeScanner): its modes and callbacks.
package com.budiyev.android.codescanner

import com.google.zxing.Result

enum class AutoFocusMode { SAFE, CONTINUOUS }

enum class ScanMode { SINGLE, CONTINUOUS, PREVIEW }

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(error: Throwable)
}
