package com.garsavex.parentapp.goals.ui

import android.os.Bundle
import android.widget.TextView
import base.BaseActivity
import com.garsavex.parentapp.R

/**
 * The goals downloads of one student in their plainest form: the student it was opened for.
 */
class GoalsDownloadActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_goals)
        requireViewById<TextView>(R.id.goals_title).text =
            getString(R.string.goals_downloads_of, intent.getStringExtra("SELECTED_STUDENT_CODE").orEmpty())
    }
}
