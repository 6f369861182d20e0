/*
 * Shows three onboarding pages in a ViewPager with a row of dot indicators and reports each viewed
 * page to analytics with the assessment id. onCreate calls setupPager, which draws the dots,
 * attaches IntroPagerAdapter and the page listener and reads SAID. On each page change the
 * listener redraws the dots and swaps the skip button for the start button on the last page. Both
 * buttons record the intro as seen for this assessment through QuizSessionHelper, open
 * HomeQuizActivity with SAID and finish. The shared params map is cleared and refilled before each
 * analytics call.
 */
package com.garsavex.parentapp.homequiz.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.garsavex.parentapp.R
import adapter.IntroPagerAdapter
import base.BaseActivity
import jr.AnalyticsTracker
import session.QuizSessionHelper
import databinding.QuizIntroBinding

/**
 * Activity for showing the onboarding for a quiz.
 *
 * This activity displays introductory pages for the quiz before the user
 * moves on to the home quiz screen.
 */
class QuizIntroActivity : BaseActivity() {
    private var assessmentId = 0

    /**
     * Array order is page order, and its size sets both the number of dots and which page counts
     * as last.
     */
    val layoutIds: IntArray = intArrayOf(
        R.layout.intro_layout1,
        R.layout.intro_layout2,
        R.layout.intro_layout3
    )

    private lateinit var viewBinding: QuizIntroBinding

    private lateinit var pagerAdapter: IntroPagerAdapter
    /**
     * Reused by every analytics call, so each caller clears it first.
     */
    private val params: HashMap<String, String> = HashMap()

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            updateIndicators(position)
            params.clear()
            params["saId"] = assessmentId.toString()
            // Positions are 0-based but event names are 1-based, so position 2 logs
            // "home_quiz_onboarding_screen_3_viewed".
            AnalyticsTracker.trackEvent(this@QuizIntroActivity, "home_quiz_onboarding_screen_" + (position + 1) + "_viewed", AnalyticsTracker.toProperties(params))

            // On the last page the skip button gives way to the start button
            if (position == layoutIds.size - 1) {
                viewBinding.getStartedButton.visibility = View.VISIBLE
                viewBinding.skipButton.visibility = View.GONE
            } else {
                viewBinding.getStartedButton.visibility = View.GONE
                viewBinding.skipButton.visibility = View.VISIBLE
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Records the intro as seen for this assessment id before leaving, then finishes so Back does
     * not return to onboarding.
     */
    private fun openHomeQuiz() {
        QuizSessionHelper(this).markIntroSeen(assessmentId.toString())
        startActivity(
            Intent(this, HomeQuizActivity::class.java)
                .putExtra("SAID", assessmentId)
        )
        finish()
    }

    /**
     * Rebuilds every dot on each call instead of recolouring the old ones. position must lie in 0
     * until layoutIds.size, or the final lookup runs past the array.
     */
    fun updateIndicators(position: Int) {
        val length: Int = layoutIds.size
        val textViews: Array<TextView?> = arrayOfNulls(length)

        viewBinding.dotsContainer.removeAllViews()
        for (i in 0 until length) {
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(15, 0, 15, 0)

            val textView: TextView = TextView(this)
            textView.layoutParams = params

            // The single-argument fromHtml is used below API 24 (N); from API 24 on, the overload
            // with a mode flag is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                textView.text = Html.fromHtml("&#8226;")
            } else {
                textView.text = Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY)
            }
            textView.textSize = 30f
            textView.setTextColor(resources.getColor(R.color.inactive_dot))
            textViews[i] = textView

            viewBinding.dotsContainer.addView(textView)
        }

        // With no layouts there is no dot to highlight.
        if (length != 0) {
            textViews[position]?.setTextColor(ContextCompat.getColor(this, R.color.active_dot))
        }
    }

    fun setupPager() {
        // Draws the dots for page 0 before any page change, since the listener only redraws on
        // later selections.
        updateIndicators(0)

        pagerAdapter = IntroPagerAdapter(this, layoutIds)
        viewBinding.viewPager.adapter = pagerAdapter
        viewBinding.viewPager.addOnPageChangeListener(pageChangeListener)
        // Read here so assessmentId is set before onCreate logs the first page view.
        assessmentId = intent.getIntExtra("SAID", 0)
    }

    /**
     * Skip button handler: leaves from any page straight to the home quiz.
     */
    fun skipToHome() {
        params.clear()
        params["saId"] = assessmentId.toString()
        openHomeQuiz()
    }

    /**
     * Start button handler, shown only on the last page.
     */
    fun finishOnboarding() {
        params.clear()
        params["saId"] = assessmentId.toString()
        openHomeQuiz()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // statusBarColor and the system-bar flag exist only from API 21 (Lollipop), so older
        // devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(this@QuizIntroActivity, R.color.activity_default_background)
            }
        }

        viewBinding = QuizIntroBinding.inflate(
            layoutInflater
        )
        setContentView(viewBinding.getRoot())

        setupPager()
        params.clear()
        params["saId"] = assessmentId.toString()
        // The first page is logged here because ViewPager does not call onPageSelected for the
        // page shown at start.
        AnalyticsTracker.trackEvent(this, "home_quiz_onboarding_screen_1_viewed", AnalyticsTracker.toProperties(params))
        viewBinding.getStartedButton.setOnClickListener(View.OnClickListener { view: View? -> finishOnboarding() })

        viewBinding.skipButton.setOnClickListener(View.OnClickListener { view: View? -> skipToHome() })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A new Intent without SAID resets the id to 0.
            assessmentId = intent.getIntExtra("SAID", 0)
            // Both checks must pass, so the event is logged only when the flag is present and
            // true.
            if (intent.hasExtra("IS_FROM_NOTIFICATION") && intent.getBooleanExtra(
                    "IS_FROM_NOTIFICATION",
                    false
                )
            ) {
                params.clear()
                params["saId"] = assessmentId.toString()
                AnalyticsTracker.trackEvent(this, "notification_clicked", AnalyticsTracker.toProperties(params))
            }
        }
    }
}
