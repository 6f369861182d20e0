/*
 * Spinner selection listener that darkens the shown text for a real class choice and hides the
 * linked class error.
 */
package com.garsavex.parentapp.childdetails.views

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

class ClassSpinnerListener(
    private val labelView: TextView
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position 0 is the placeholder entry, so its text colour stays unchanged.
        if (position != 0) {
            (parent?.getChildAt(0) as TextView?)?.setTextColor(Color.BLACK)
        }

        labelView.visibility = View.GONE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
