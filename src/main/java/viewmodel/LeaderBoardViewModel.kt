package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavex.parentapp.leaderboard.LeaderBoardApi
import com.garsavex.parentapp.leaderboard.model.MyJourneyModel
import com.garsavex.parentapp.leaderboard.model.StudentRankListRequest
import com.garsavex.parentapp.leaderboard.model.StudentRankModel
import jr.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import resource.Resource
import java.io.IOException

/**
 * The rank fragments' server calls: the first page of a rank list of a student and the student's
 * journey through the levels, each posted as a Resource.
 */
class LeaderBoardViewModel(private val api: LeaderBoardApi) : ViewModel() {

    private val _ranks = MutableLiveData<Resource<StudentRankModel>>()
    val ranks: LiveData<Resource<StudentRankModel>> = _ranks

    private val _journey = MutableLiveData<Resource<MyJourneyModel>>()
    val journey: LiveData<Resource<MyJourneyModel>> = _journey

    fun fetchRanks(saId: Int, rankType: String) = load(_ranks) {
        api.ranks(StudentRankListRequest(saId.toString(), rankType)).body()?.takeIf { it.success }
    }

    fun fetchJourney(saId: Int) = load(_journey) {
        api.journey(mapOf("saId" to saId)).body()?.takeIf { it.success }?.data
    }

    /** Posts the call's answer, or an error when the server refused it or could not be reached. */
    private fun <T> load(result: MutableLiveData<Resource<T>>, request: suspend () -> T?) {
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(
                try {
                    request()?.let { Resource.success(it) } ?: Resource.error(null, "not answered")
                } catch (e: IOException) {
                    AppLogger.log(e)
                    Resource.error(null, e.message.orEmpty())
                }
            )
        }
    }
}

val leaderBoardModule = module {
    viewModel { LeaderBoardViewModel(ApiClient.create(LeaderBoardApi::class.java)) }
}
