package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavex.parentapp.dashboard.data.DashboardApi
import com.garsavex.parentapp.dashboard.data.model.mapToEntity
import com.garsavex.parentapp.dashboard.domain.entity.DashboardCardInfoEntity
import jr.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import java.io.IOException

/**
 * The dashboard's ViewModel, made by Koin for the screen that asks for it (LazyViewModelFactory):
 * it fetches the student's card info; a refused or failed call posts nothing.
 */
class DashboardViewModel(private val api: DashboardApi) : ViewModel() {

    private val _cardInfo = MutableLiveData<DashboardCardInfoEntity>()
    val cardInfo: LiveData<DashboardCardInfoEntity> = _cardInfo

    fun fetchCardInfo(saId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                api.cardInfo(mapOf("saId" to saId)).body()?.takeIf { it.success }
                    ?.let { _cardInfo.postValue(it.mapToEntity()) }
            } catch (e: IOException) {
                AppLogger.log(e)
            }
        }
    }
}

val dashboardModule = module {
    viewModel { DashboardViewModel(ApiClient.create(DashboardApi::class.java)) }
}
