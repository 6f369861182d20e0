// Stand-in for the code scanner library (com.budiyev.android:code-scanner, not served here; it
// reads the camera): the view the scanner's preview is shown in.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
