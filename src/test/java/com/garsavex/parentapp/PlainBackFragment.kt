package com.garsavex.parentapp

import androidx.fragment.app.Fragment
import base.FragmentBackHandler

/** A fragment for the container tests: it lets Back close its screen when [closes] says so. */
class PlainBackFragment : Fragment(), FragmentBackHandler {
    var closes = true

    override fun shouldCloseOnBack(): Boolean = closes
}
