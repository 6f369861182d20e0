/*
 * Supplies a DashboardViewModel on demand as a zero-argument function. Each invoke builds a
 * ViewModelProvider for the owner, using Koin's factory for the given qualifier and parameters,
 * resolved against the global root scope. Repeated calls on the same owner therefore return the
 * instance already held in that owner's ViewModelStore.
 */
package com.garsavex.parentapp.dashboard.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda
import viewmodel.DashboardViewModel

class LazyViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters:
    ParametersDefinition?
) : Lambda<DashboardViewModel>(0), kotlin.jvm.functions.Function0<DashboardViewModel> {
     /**
      * The opt-in is required because scopeRegistry is marked KoinInternalApi. GlobalContext.get()
      * needs Koin to have been started before this runs.
      */
     @OptIn(KoinInternalApi::class)
     override operator fun invoke(): DashboardViewModel {
        return ViewModelProvider(owner, getViewModelFactory({ ViewModelOwner.from(owner) },
            DashboardViewModel::class, qualifier, parameters, null, GlobalContext.get().scopeRegistry.rootScope)
        ).get(DashboardViewModel::class.java)
    }
}
