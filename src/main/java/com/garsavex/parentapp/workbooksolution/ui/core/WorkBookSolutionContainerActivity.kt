/*
 * Hosts one fragment, chosen by a ContainerConfig in the launching Intent, under an optional
 * toolbar and a lock-message overlay. createIntent packs the caller's bundle and the config under
 * a fixed key. onCreate reads the config back, sets up the toolbar, then adds the fragment with
 * all intent extras, the config included, as its arguments. The toolbar button and system back
 * both go through onBackPressed, which lets the shown fragment decide.
 */
package com.garsavex.parentapp.workbooksolution.ui.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garsavex.parentapp.base.ui.uimodel.LockedMessageData
import com.garsavex.parentapp.R
import com.garsavex.parentapp.workbooksolution.ui.uimodel.ContainerConfig
import base.BaseActivity
import base.FragmentBackHandler
import factory.FragmentFactory
import databinding.ContainerActivityBinding

class WorkBookSolutionContainerActivity : BaseActivity() {
    private lateinit var binding: ContainerActivityBinding
    private var containerConfig: ContainerConfig? = null

    companion object {
        fun createIntent(
            context: Context,
            bundle: Bundle,
            config: ContainerConfig
        ): Intent {
            val intent = Intent(
                context,
                WorkBookSolutionContainerActivity::class.java
            )
            intent.putExtras(bundle)
            // The key must match readConfigFromIntent; this is put after the bundle's extras, so
            // it replaces any same-keyed entry there.
            intent.putExtra("WorkBookSolutionContainerConfig", config)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_book_solution_container)
        setContentView(binding.root)
        // Must run before setupViews, because toolbar visibility and the fragment name both come
        // from containerConfig.
        readConfigFromIntent()
        setupViews()
    }

    private fun readConfigFromIntent() {
        val extras = intent.extras
        // With no extras or no entry under the key, containerConfig stays null, so the toolbar is
        // hidden and the factory gets an empty name.
        containerConfig = extras?.getParcelable("WorkBookSolutionContainerConfig")
    }

    private fun setupToolbar() {
        setToolbarTitle(containerConfig?.toolbarTitle)
        binding.toolbar.visibility = View.VISIBLE
        binding.btnBack.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun setupViews() {
        // A null config counts as disabled because of the comparison with true.
        if (containerConfig?.isToolbarEnabled == true)
            setupToolbar()
        else
            binding.toolbar.visibility = View.GONE
        val intent = intent
        val extras = intent.extras
        // Without extras no fragment is added and the container stays empty.
        if (extras != null) {
            loadFragment(extras)
        }
    }

    private fun loadFragment(fragmentArg: Bundle) {
        val fragment = FragmentFactory.create(containerConfig?.fragmentToLoad ?: "")
        fragment.arguments = fragmentArg
        replaceFragment(
            R.id.containerView,
            fragment,
            fragment.javaClass.canonicalName,
            false
        )
    }

    fun setToolbarTitle(title: String?) {
        binding.tvToolbarTitle.text=title
    }

    /**
     * Public so hosted content can toggle the overlay; the data is bound even when hiding it.
     */
    fun showLockedMessage(data: LockedMessageData?, isLocked:Boolean) {
        binding.lytLockedMessageGroup.visibility = if (isLocked) View.VISIBLE else View.GONE
        binding.viewContentLockMessage.root.visibility = if (isLocked) View.VISIBLE else View.GONE
        binding.viewContentLockMessage.setContent(data)
    }

    // Leaves only when a fragment is shown and it allows going back
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.containerView)
        // Assumes every fragment in containerView implements FragmentBackHandler, or the cast
        // throws; with no fragment shown, back does nothing.
        if (fragment != null && (fragment as FragmentBackHandler).canGoBack())
            super.onBackPressed()
    }
}
