package com.garsavex.parentapp.dashboard.ui

import androidx.lifecycle.ViewModelStoreOwner
import f20.b_2
import kotlin.jvm.internal.Lambda
import viewmodel.DashboardViewModel

class LazyViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: q20.a_2?, private val parameters:
    (() -> Any?)?
) : Lambda<DashboardViewModel>(0), kotlin.jvm.functions.Function0<DashboardViewModel> {
     /**
      * Each call resolves DashboardViewModel from owner, passing qualifier and parameters through
      * even when null.
      */
     override operator fun invoke(): DashboardViewModel {
        return b_2.b(
            owner,
            DashboardViewModel::class, qualifier, parameters
        )
    }
}
