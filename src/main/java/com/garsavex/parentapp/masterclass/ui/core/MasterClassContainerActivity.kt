/*
 * Hosts a single fragment beneath an optional toolbar that shows a title and a My Certificate
 * button. onCreate inflates the layout and reads the config, headers and saId from the extras. It
 * then loads the fragment chosen by the config, passing the full extras as its arguments, and
 * applies the title and button visibility. The hosted fragment later pushes the certificate URL
 * and count through the public setters, and the button then opens another instance of this
 * activity showing WebViewFragment. Back presses are offered to the hosted fragment first.
 */
package com.garsavex.parentapp.masterclass.ui.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import jr.AnalyticsTracker
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import base.FragmentBackHandler
import com.garsavex.parentapp.base.ui.WebViewModel
import com.garsavex.parentapp.masterclass.ui.uimodel.MasterClassConfig
import com.segment.analytics.Properties
import masterclassbinding.ActivityMasterClassContainerBinding
import resources.LayoutIds as MasterClassLayoutIds
import com.garsavex.parentapp.R.id as MasterClassViewIds
import masterclass.WebViewFragment
import factory.FragmentFactory as MasterClassFragmentFactory
import java.io.Serializable

class MasterClassContainerActivity : BaseActivity() {

    private lateinit var binding: ActivityMasterClassContainerBinding
    private var config: MasterClassConfig? = null
    private var headers: Map<String, String> = HashMap()
    /**
     * Bundle.getInt returns 0 for a missing key, so this becomes null only when the intent has no
     * extras at all.
     */
    private var saId: Int? = 0

    private var certificateUrl: String? = null
    /**
     * Sent both as the next screen's "total_certificates_earned" argument and as the
     * "total_courses_completed" analytics property.
     */
    private var certificatesEarned: Int = 0


    companion object {
        /**
         * Every entry of bundle becomes an extra and the config is added under its own key, so the
         * fragment later receives the config as well.
         */
        fun createIntent(context: Context, bundle: Bundle, config: MasterClassConfig): Intent {
            return Intent(context, MasterClassContainerActivity::class.java).apply {
                putExtras(bundle)
                putExtra("MasterClassContainerConfig", config)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, MasterClassLayoutIds.activityMasterClassContainer)
        setContentView(binding.root)

        loadIntentExtras()
        setupToolbar()
        updateToolbarViews()

    }

    private fun loadIntentExtras() {
        config = intent.extras?.getParcelable("MasterClassContainerConfig")
        // A missing "HEADER" extra leaves the headers empty.
        headers = intent.extras?.getSerializable("HEADER") as? Map<String, String> ?: HashMap()
        saId = intent.extras?.getInt("saId")
    }

    private fun setupToolbar() {
        // A null config counts as disabled: the toolbar is hidden and no click listeners are
        // bound, but the fragment below is still loaded.
        if (config?.isToolbarEnabled == true) {
            bindClickListeners()
        } else {
            binding.rlCertificateToolbar.visibility = View.GONE
        }

        intent.extras?.let {
            loadFragment(it)
        }
    }


    private fun loadFragment(extras: Bundle) {
        // With no config, an empty name is passed to the factory.
        val fragment = MasterClassFragmentFactory.getFragment(config?.fragmentToLoad ?: "")
        fragment.arguments = extras
        replaceFragment(
            container = MasterClassViewIds.fragmentContainer,
            fragment = fragment,
            tag = fragment::class.java.canonicalName,
            showHidden = false
        )
    }


    private fun bindClickListeners() {
        binding.ivToolbarClose.setOnClickListener {
            onBackPressed()
        }


        binding.btnMyCertificate.setOnClickListener {
            // Clicks made before the fragment has supplied a URL do nothing.
            if (!certificateUrl.isNullOrEmpty()) {
                trackEvent("lead_masterclass_my_certifcates_clicked")

                val bundle = Bundle()
                val webViewModel = WebViewModel(certificateUrl)
                bundle.putString("fragment_to_load", WebViewFragment::class.java.canonicalName)
                bundle.putBoolean("isToolBarEnabled", true)
                bundle.putParcelable("webViewData", webViewModel)
                bundle.putSerializable("HEADER", headers as Serializable)
                bundle.putBoolean("isComingFromCertificate", true)
                bundle.putInt("total_certificates_earned", certificatesEarned)
                bundle.putInt("saId", saId ?: 0)
                // The new screen keeps the toolbar but hides the certificate button, so it cannot
                // open a further certificate screen.
                val configCert = MasterClassConfig(
                    fragmentToLoad = WebViewFragment::class.java.canonicalName.orEmpty(),
                    isToolbarEnabled = true,
                    toolbarTitle = "My Rewards",
                    showMyCertificateCta = false
                )
                startActivity(createIntent(this, bundle, configCert))
            }
        }

    }

    private fun trackEvent(eventName: String) {
        val eventProperties = Properties()
        eventProperties["saId"] = saId ?: 0
        eventProperties["total_courses_completed"] = certificatesEarned
        AnalyticsTracker.track(this, eventName, eventProperties)
    }

    private fun updateToolbarViews() {
        binding.tvToolbarTitle.text = config?.toolbarTitle
        // A null config or a null flag falls to the else branch and hides the button.
        binding.btnMyCertificate.visibility = when (config?.showMyCertificateCta) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * The fragment in the container must implement FragmentBackHandler or the cast throws. The
     * activity closes only when handleBackPress returns true, and when no fragment is present the
     * press is ignored.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentById(MasterClassViewIds.fragmentContainer)?.let {
            if ((it as FragmentBackHandler).handleBackPress()) {
                super.onBackPressed()
            }
        }
    }


    /**
     * performClick reaches the listener only if bindClickListeners ran, which happens only when
     * the toolbar was enabled.
     */
    fun clickCertificateIfVisible() {
        if (!certificateUrl.isNullOrEmpty() && binding.btnMyCertificate.visibility == View.VISIBLE) {
            binding.btnMyCertificate.performClick()
        }
    }

    /**
     * An empty URL hides the button, but a non-empty one does not show it again; otherwise
     * visibility comes from updateToolbarViews.
     */
    fun setCertificateUrl(url: String?) {
        certificateUrl = url
        if (url.isNullOrEmpty()) {
            binding.btnMyCertificate.visibility = View.GONE
        }
    }

    fun setCertificatesEarned(earned: Int) {
        certificatesEarned = earned
    }


    fun showContent() {
        binding.rlCertificateToolbar.visibility = View.VISIBLE
    }


    fun hideContent() {
        binding.rlCertificateToolbar.visibility = View.GONE
    }


}
