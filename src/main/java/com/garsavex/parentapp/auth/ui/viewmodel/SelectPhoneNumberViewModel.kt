/*
 * Keeps the guardian the user picked and sends that guardian's number to the use case, then
 * publishes the outcome through validatedData. Call setSelectedGuardian before validateMobile,
 * because validateMobile does nothing when no guardian is set. The use case result is mapped by
 * status into a new Resource. clearLiveData resets both values, so a later pass on the screen
 * starts empty.
 */
package com.garsavex.parentapp.auth.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavex.parentapp.auth.domain.entity.MobileResponseEntity
import com.garsavex.parentapp.auth.model.login.ValidateMobile
import com.garsavex.parentapp.auth.ui.uimodel.GuardianModel
import usecase.MainLoginUseCase as ValidateMobileUseCase
import resource.Resource
import resource.ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectPhoneNumberViewModel(
    private val useCase: ValidateMobileUseCase
) : ViewModel() {

    /**
     * Gets a loading value at the start of each validateMobile call, then one mapped result, and
     * becomes null after clearLiveData.
     */
    private val _validatedData =
        MutableLiveData<Resource<MobileResponseEntity>>()
    val validatedData: LiveData<Resource<MobileResponseEntity>>
        get() = _validatedData

    private val _selectedGuardian = MutableLiveData<GuardianModel>()

    fun clearLiveData() {
        _validatedData.value = null
        _selectedGuardian.value = null
    }

    fun getSelectedGuardian(): LiveData<GuardianModel> = _selectedGuardian
    fun setSelectedGuardian(guardianModel: GuardianModel) {
        _selectedGuardian.value = guardianModel
    }

    /**
     * True only while a guardian is set and has not been cleared.
     */
    fun validate() = _selectedGuardian.value != null

    fun validateMobile() {
        val guardian = _selectedGuardian.value ?: return
        val reqMobileDTO = ValidateMobile(mobile = guardian.number)
        // The use case runs on the IO dispatcher, and postValue hands each update to the main
        // thread whatever dispatcher is current.
        viewModelScope.launch(Dispatchers.IO) {
            _validatedData.postValue(Resource.ResourceFactory.loading(null))
            val result = useCase.execute(reqMobileDTO)
            withContext(Dispatchers.Main) {
                // A status outside these four posts nothing, so observers keep the loading value.
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        _validatedData.postValue(
                            Resource.ResourceFactory.success(
                                result.data
                            )
                        )
                    }
                    ResourceStatus.UNKNOWN -> _validatedData.postValue(
                        Resource.ResourceFactory.unknown()
                    )
                    ResourceStatus.NO_INTERNET -> _validatedData.postValue(
                        Resource.ResourceFactory.noInternet()
                    )
                    // A null message is turned into an empty string.
                    ResourceStatus.ERROR -> _validatedData.postValue(
                        Resource.ResourceFactory.error(
                            result.data,
                            result.message ?: ""
                        )
                    )
                    else -> {}
                }
            }
        }
    }
}
