package com.garsavex.parentapp.aristotle.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.aristotle.ui.uimodel.ContainerConfig
import textutil.TextFormatter

/**
 * The homework screen AristotleContainerActivity hosts: shows the title its container config
 * carries; back leaves the container.
 */
open class AristotleFragment : Fragment(R.layout.fragment_homework) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val config = arguments?.getParcelable<ContainerConfig>("AristotleContainerConfig")
        (view.findViewById<View>(R.id.homeworkTitle) as TextView).text = config?.toolbarTitle?.let(TextFormatter::format)
    }

    fun handleBackPress() {
        requireActivity().finish()
    }
}
