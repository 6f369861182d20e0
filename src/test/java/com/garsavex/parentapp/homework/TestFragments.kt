package com.garsavex.parentapp.homework

import androidx.fragment.app.Fragment
import base.FragmentBackHandler
import ptmodule.BackNavigableFragment
import ptmodule.ExitableFragment

/** Screens the containers' tests load by class name, as the missing feature screens would be. */
class ClosingScreen : Fragment(), FragmentBackHandler {
    override fun shouldCloseOnBack() = true
}

class StayingScreen : Fragment(), FragmentBackHandler {
    override fun shouldCloseOnBack() = false
}

class ResultScreen : Fragment(), ExitableFragment

class StepScreen : Fragment(), BackNavigableFragment {
    var steppedBack = false
    override fun navigateBack() {
        steppedBack = true
    }
}
