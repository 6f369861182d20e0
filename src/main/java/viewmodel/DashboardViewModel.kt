package viewmodel

import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The dashboard's ViewModel, made by Koin for the screen that asks for it (LazyViewModelFactory).
 * The dashboard in this build calls nothing on it.
 */
class DashboardViewModel : ViewModel()

val dashboardModule = module {
    viewModel { DashboardViewModel() }
}
