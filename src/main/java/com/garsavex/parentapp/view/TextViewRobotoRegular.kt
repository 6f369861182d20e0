/*
 * Text view that replaces its typeface with the Roboto Regular font loaded from app assets when
 * constructed.
 */
package com.garsavex.parentapp.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewRobotoRegular @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyRobotoRegular()
    }

    private fun applyRobotoRegular() {
        // Each instance loads the asset anew; in the layout editor's edit mode the load is
        // skipped.
        if (!isInEditMode) {
            val typeface =
                Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
            setTypeface(typeface)
        }
    }

}
