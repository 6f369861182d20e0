/*
 * Shows a fixed list of seven language choices in a RecyclerView, marks the saved one, and on
 * Continue stores the pick in preferences and LocaleManager before leaving. populateLanguages
 * rebuilds languageModels from scratch each time, so a tap first clears every checked flag, then
 * checks the tapped row and refreshes the adapter. selectedModel and previousLanguage are shared
 * by the click handlers and trackScreen, which reads them for the language_changed event. On
 * leaving, the screen either returns a result to its caller or opens the goals screen, depending
 * on the forResult extra.
 */
package com.garsavex.parentapp.language.ui

import adapters.LanguageAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavex.parentapp.R
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.language.model.LanguageModel
import com.segment.analytics.Properties
import databinding.ActivityLanguageBinding
import ph.ParentGoalsFragment
import locale.LocaleManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ig.StudentSession
import jr.AnalyticsTracker
import utils.SharedPreferenceManager
import viewmodel.LaunchViewModel

class LanguageActivity : AppCompatActivity(), LanguageAdapter.OnLanguageClickListener {
    private lateinit var binding: ActivityLanguageBinding

    private val viewModel: LaunchViewModel by viewModel()
    private val preferences = SharedPreferenceManager.getInstance()

    /**
     * Has a null id until a row is tapped or the saved id matches an entry, and onContinueClicked
     * does nothing while the id is null or empty.
     */
    private var selectedModel = LanguageModel()
    private val languageModels = ArrayList<LanguageModel>()
    private var adapter: LanguageAdapter? = null

    /**
     * Name of the language saved when the screen opened, and it stays empty if the saved id
     * matches no entry.
     */
    private var previousLanguage: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        trackScreen("language_selection_screen_viewed")

        val layoutManager = LinearLayoutManager(this)
        binding.languageRecyclerView.layoutManager = layoutManager
        // Passing true checks the entry whose id matches the saved language id.
        populateLanguages(true)

        // The button label follows the saved language, and with no saved id the layout's own text
        // is kept.
        if ((preferences.getLanguageId() ?: "").isNotEmpty()) {
            updateContinueButton(preferences.getLanguageId())
        }
        // The adapter gets this same list instance, so the in-place refill in populateLanguages
        // reaches it once notifyDataSetChanged runs.
        adapter = LanguageAdapter(languageModels)
        binding.languageRecyclerView.adapter = adapter
        adapter?.setOnLanguageClickListener(this)

        binding.continueButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    private fun selectCurrentLanguage() {
        languageModels.forEach {
            val currentLanguage = preferences.getLanguageId() ?: ""
            // The comparison ignores case, so a saved "HI" still checks the "hi" entry.
            if (currentLanguage.equals(it.id, true)) {
                it.checked = true
                selectedModel = it
                previousLanguage = it.name
            }
        }
    }

    /**
     * Clears and refills the list object the adapter holds with new models whose checked is false,
     * which drops any earlier selection, and engName stays null on every entry.
     */
    private fun populateLanguages(initialLanguageSelected: Boolean) {
        languageModels.clear()
        LanguageModel().apply {
            id = "en"
            name = "English"
            languageModels.add(this)
        }

        LanguageModel().apply {
            id = "hi"
            name = "\u0939\u093F\u0902\u0926\u0940"
            languageModels.add(this)
        }

        LanguageModel().apply {
            id = "te"
            name = "\u0C24\u0C46\u0C32\u0C41\u0C17\u0C41"
            languageModels.add(this)
        }

        LanguageModel().apply {
            id = "ta"
            name = "\u0BA4\u0BAE\u0BBF\u0BB4\u0BCD"
            languageModels.add(this)
        }

        LanguageModel().apply {
            id = "kn"
            name = "\u0C95\u0CA8\u0CCD\u0CA8\u0CA1"
            languageModels.add(this)
        }

        LanguageModel().apply {
            id = "gu"
            name = "\u0A97\u0AC1\u0A9C\u0AB0\u0abE\u0aA4\u0AC0"
            languageModels.add(this)
        }

        LanguageModel().apply {
            id = "mr"
            name = "\u092e\u0930\u093e\u0920\u0940"
            languageModels.add(this)
        }
        // Only the first load restores the saved selection, because later rebuilds come from a tap
        // that sets its own checked row.
        if (initialLanguageSelected) {
            selectCurrentLanguage()
        }
    }

    override fun onLanguageClick(languageModel: LanguageModel?, position: Int) {
        if (languageModel != null) {
            this.selectedModel = languageModel
            // The rebuild unchecks all rows, and then the row at the tapped position is checked.
            // This works because entries are always added in the same order, so the adapter
            // position matches the index in the new list.
            populateLanguages(false)
            languageModels[position].checked = true
            updateContinueButton(languageModel.id)
            // Reattaches the adapter and a fresh layout manager, refreshes all rows and scrolls to
            // the tapped one.
            setupRecyclerView(position)
        }
    }

    private fun updateContinueButton(id: String?) {
        // Any id not listed below, including null, gets the label_continue string, while "en" uses
        // the apply string.
        val continueText = when (id) {
            "gu" -> "\u0a85\u0ab0\u0a9c\u0ac0 \u0a95\u0ab0\u0acb"
            "hi" -> "\u0932\u093e\u0917\u0942 \u0915\u0930\u0947\u0902"
            "kn" -> "\u0cae\u0cc1\u0c82\u0ca6\u0cc1\u0cb5\u0cb0\u0cbf\u0caf\u0cbf\u0cb0\u0cbf"
            "mr" -> "\u0905\u0930\u094d\u091c \u0915\u0930\u093e"
            "ta" -> "\u0bb5\u0bbf\u0ba3\u0bcd\u0ba3\u0baa\u0bcd\u0baa\u0bbf\u0b95\u0bcd\u0b95"
            "te" -> "\u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f"
            "en" -> getString(R.string.apply)
            else -> getString(R.string.label_continue)
        }
        binding.continueButton.text = continueText
    }

    private fun trackScreen(screenName: String) {
        val properties = Properties()
        // The fromScreen extra may be absent, in which case from_screen is sent as null.
        val isNewFlow = intent.getStringExtra("fromScreen")
        // Falls back to 0 when there is no student session.
        properties.put("saId", StudentSession.getStudent()?.said ?: 0)
        properties.put("from_screen", isNewFlow)
        // Only the language_changed event carries the old and new language names.
        if (screenName == "language_changed") {
            properties.put("previousLanguage", previousLanguage)
            properties.put("currentLanguage", selectedModel.name)
        }
        if (SharedPreferenceManager.isLoggedIn()) {
            AnalyticsTracker.trackUserEvent(
                applicationContext,
                screenName,
                properties
            )
        } else {
            AnalyticsTracker.trackGuestEvent(applicationContext, screenName, properties)
        }
    }

    private fun finishWithResult() {
        // hasExtra is checked first so that a missing extra does not fall through to the default
        // true, which means only an explicit true returns a result.
        if (intent.hasExtra("forResult")
            && intent.getBooleanExtra("forResult", true)
        ) {
            val resultIntent = Intent()
            resultIntent.putExtra("isLanguageChanged", true)
            // The caller receives result code 1 with isLanguageChanged set to true.
            setResult(1, resultIntent)
            finish()
        } else {
            // Without a result request, the goals container is opened in place of this screen.
            val intent = createGoalsIntent()
            intent.putExtra("isLanguageChanged", true)
            startActivity(intent)
            finish()
        }
    }

    private fun onContinueClicked(view: View) {
        // Nothing happens until a language with a non-empty id has been chosen.
        if (!TextUtils.isEmpty(selectedModel.id)) {
            preferences.setLanguageName(selectedModel.name)
            preferences.setLanguageId(selectedModel.id)
            LocaleManager.getInstance(this).apply {
                setLanguageName(selectedModel.name)
                setLanguageId(selectedModel.id)
            }
            if (SharedPreferenceManager.isLoggedIn()) {
                // The server-side language update runs only for logged-in users.
                viewModel.updateLanguage()
            }
            finishWithResult()
            // finish() does not stop this method, so the event is still sent, comparing the name
            // saved at open with the newly chosen one.
            trackScreen("language_changed")
        }
    }

    private fun createGoalsIntent(): Intent {
        // The bundle tells the container which fragment to load and turns its toolbar off.
        val bundle = Bundle().apply {
            putString(
                "fragment_to_load",
                ParentGoalsFragment::class.java.canonicalName
            )
            putBoolean("isToolBarEnabled", false)
        }
        return GoalsContainerActivity.newIntentFromExtras(this@LanguageActivity, bundle)
    }

    private fun setupRecyclerView(dataPosition: Int) {
        binding.languageRecyclerView.apply {
            adapter = this@LanguageActivity.adapter
            layoutManager = LinearLayoutManager(context)
            this@LanguageActivity.adapter?.notifyDataSetChanged()
            smoothScrollToPosition(dataPosition)
        }
    }
}
