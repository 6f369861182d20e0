/*
 * Shows a maintenance screen whose error details come from a BaseErrorModel parcelled into the
 * launching intent under the "message" key. onCreate sets up the data-bound layout first, then
 * hands that model to the binding.
 */
package com.garsavex.parentapp.base.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import resources.LayoutIds
import base.BaseActivity
import databinding.ActivityMaintenanceBinding as MaintenanceBinding
import com.garsavex.parentapp.base.data.model.BaseErrorModel

class MaintenanceActivity : BaseActivity() {

    private lateinit var binding: MaintenanceBinding

    private fun showErrorMessage() {
        val bundle = this.intent.extras
        // A missing extras bundle or missing "message" entry leaves the model null, and that null
        // is passed to the binding as it is.
        val baseErrorModel = bundle?.getParcelable<BaseErrorModel>("message")
        binding.setErrorModel(baseErrorModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_maintenance)
        // Must follow the setContentView call, because showErrorMessage writes to the lateinit
        // binding.
        showErrorMessage()
    }
}
