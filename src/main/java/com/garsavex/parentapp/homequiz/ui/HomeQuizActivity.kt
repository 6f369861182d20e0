/*
 * Hosts the quiz list for one student. It reads the SAID extra and builds a QuizFragment whose
 * arguments carry that id, the current language id and a fixed version string. The fragment
 * becomes the single tab of a view pager. The activity is registered on the app event bus only
 * between onStart and onStop. Retry and reload from the quiz dialogs both hand off to the
 * fragment's handleBackRequest, while a dashboard request opens DashboardActivity at the position
 * computed for this student and closes this screen.
 */
package com.garsavex.parentapp.homequiz.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garsavex.parentapp.R
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import base.BaseActivity
import utils.AppUtils
import dialogs.QuizNavigation
import dialogs.QuizScreen
import network.NetworkUtils
import quiz.QuizFragment
import adapter.ViewPagerAdapter
import bindings.ActivityHomeQuizBinding
import eventbus.AppEventBus

/**
 * Activity to load quizzes.
 */
class HomeQuizActivity : BaseActivity(), QuizNavigation, QuizScreen {

    /**
     * 0 when the SAID extra is missing; it is passed on to the fragment and to the dashboard
     * lookup.
     */
    private var saId = 0
    private lateinit var uiBinding: ActivityHomeQuizBinding
    /**
     * Assigned in setupViewPager, so onRetryClicked and onReloadClicked depend on onCreate having
     * run.
     */
    private lateinit var quizFragment: QuizFragment

    private fun readSaId() {
        saId = intent.getIntExtra("SAID", 0)
    }

    private fun setupViewPager() {
        uiBinding.titleText.text = getString(R.string.str_header_subject)
        val bundle = Bundle().apply {
            putInt("SAID", saId)
            putString("language_id", LanguageHelper.currentLanguageId())
            putString("version_info", "4.0.1")
        }
        quizFragment = QuizFragment().apply { arguments = bundle }

        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(quizFragment, getString(R.string.str_title_quizzes))

        uiBinding.viewPager.adapter = adapter
        // The tab's title is the one given to addFragment.
        uiBinding.tabLayout.setupWithViewPager(uiBinding.viewPager)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiBinding = ActivityHomeQuizBinding.inflate(layoutInflater)
        setContentView(uiBinding.root)
        readSaId()
        setupViewPager()
        // Being offline only shows a dialog; the pager and fragment are still built.
        if (!NetworkUtils.isConnected(this)) {
            AppUtils.showNoInternetDialog(this)
        }
        uiBinding.backButton.setOnClickListener { v -> onBackClicked(v) }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the registration lasts only while the activity
        // is started.
        AppEventBus.getInstance().register(this)
    }

    override fun onStop() {
        AppEventBus.getInstance().unregister(this)
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDashboardRequested() {
        startActivity(
            Intent(this, DashboardActivity::class.java)
                .putExtra("position", AppUtils.getDashboardPosition(Parent_database.getInstance(), saId))
        )
        finish()
    }

    override fun onRetryClicked() {
        quizFragment.handleBackRequest()
    }

    override fun onReloadClicked() {
        quizFragment.handleBackRequest()
    }

    override fun onBackRequested() {
        onBackPressed()
    }

    companion object
}
