/*
 * Drives a cascading lookup that picks a location, then a school, a class and a student, and then
 * loads the phone numbers registered for that student. Each fetch sets a loading Resource on its
 * own LiveData, calls FindYourPhoneUseCase in a coroutine on uiScope, and maps the response status
 * to a new Resource for observers. User picks are held in separate selection LiveData, and later
 * lookups read them: the school search needs a chosen location, and the student search needs a
 * chosen class and school. The search methods return early while lastTypedTime is within DELAY of
 * now, and onCleared cancels every coroutine started here.
 */
package com.garsavex.parentapp.auth.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bh.SelectionType
import com.garsavex.parentapp.auth.domain.entity.ClassEntity
import com.garsavex.parentapp.auth.domain.entity.ClassRespEntity
import com.garsavex.parentapp.auth.domain.entity.LocationEntity
import com.garsavex.parentapp.auth.domain.entity.LocationRespEntity
import com.garsavex.parentapp.auth.domain.entity.RegisteredNumbersEntity
import com.garsavex.parentapp.auth.domain.entity.SchoolEntity
import com.garsavex.parentapp.auth.domain.entity.SchoolRespEntity
import com.garsavex.parentapp.auth.domain.entity.StudentEntity
import com.garsavex.parentapp.auth.domain.entity.StudentRespEntity
import ih.FindYourPhoneUseCase
import resource.Resource
import resource.ResourceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mh.FindYourPhoneBindingModel
import rh.SelectableItem

class FindYourPhoneViewModel(
    private val useCase: FindYourPhoneUseCase,
) : ViewModel() {

    companion object {
        /**
         * Debounce window in milliseconds. With lastTypedTime at 1000, a search call made before
         * 1250 returns without fetching.
         */
        const val DELAY = 250L
    }

    /**
     * Holds the display names shown for the current picks; clearBindingSelection blanks all four.
     */
    val findYourPhoneBindingModel: FindYourPhoneBindingModel = FindYourPhoneBindingModel()
    private val _locationData = MutableLiveData<Resource<LocationRespEntity>>()
    private val _schoolData = MutableLiveData<Resource<SchoolRespEntity>>()
    private val _classData = MutableLiveData<Resource<ClassRespEntity>>()
    private val _studentData = MutableLiveData<Resource<StudentRespEntity>>()
    private val _numberData = MutableLiveData<Resource<List<RegisteredNumbersEntity>>>()

    /**
     * Parent of every launched fetch. Under a SupervisorJob, one failing fetch does not cancel the
     * others, and onCleared cancels them all at once.
     */
    private var viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _errorTag = MutableLiveData<String>()
    private val _disabilityTag = MutableLiveData<String>()




    private val _selectedLocation = MutableLiveData<LocationEntity>()
    private val _selectedSchool = MutableLiveData<SchoolEntity>()
    private val _selectedClass = MutableLiveData<ClassEntity>()
    private val _selectedStudent = MutableLiveData<StudentEntity>()
    private val _editTextListener = MutableLiveData<String>()
    private val _permissionGiven = MutableLiveData<Boolean>()
    /**
     * Set from outside the class on each keystroke. At 0, the first search always passes the
     * debounce check, because the current time is far past 250.
     */
    var lastTypedTime = 0L


    val classData: LiveData<Resource<ClassRespEntity>> get() = _classData
    val disabilityTag: LiveData<String> get() = _disabilityTag
    val editTextListener: LiveData<String> get() = _editTextListener
    val errorTag: LiveData<String> get() = _errorTag
    val locationData: LiveData<Resource<LocationRespEntity>> get() = _locationData
    val numberData: LiveData<Resource<List<RegisteredNumbersEntity>>> get() = _numberData
    val permissionGiven: LiveData<Boolean> get() = _permissionGiven
    val schoolData: LiveData<Resource<SchoolRespEntity>> get() = _schoolData
    val selectedClass: LiveData<ClassEntity> get() = _selectedClass
    val selectedLocation: LiveData<LocationEntity> get() = _selectedLocation
    val selectedSchool: LiveData<SchoolEntity> get() = _selectedSchool
    val selectedStudent: LiveData<StudentEntity> get() = _selectedStudent
    val studentData: LiveData<Resource<StudentRespEntity>> get() = _studentData

    private fun clearBindingSelection() {
        findYourPhoneBindingModel.setCityName("")
        findYourPhoneBindingModel.setSchoolName("")
        findYourPhoneBindingModel.setClassName("")
        findYourPhoneBindingModel.setStudentName("")
    }

    private fun clearSelectedItems() {
        _selectedLocation.value = null
        _selectedSchool.value = null
        _selectedClass.value = null
        _selectedStudent.value = null
    }

    /**
     * True while fewer than DELAY ms have passed since lastTypedTime. For example, a keystroke at
     * 5000 and a call at 5100 gives 5100 < 5250, so the call is skipped.
     */
    private fun isUserStillTyping(): Boolean {
        return System.currentTimeMillis() < (lastTypedTime + DELAY)
    }

    /**
     * Drops the four fetched lists and the selector marker. Selections and numberData are kept, so
     * a new selector opens empty while earlier picks stay in place.
     */
    fun clearCachedData() {
        _locationData.value = null
        _schoolData.value = null
        _classData.value = null
        _studentData.value = null
        _editTextListener.value = null
    }

    /**
     * Full reset: the numbers, every selection, the cached lists and the bound display names are
     * all cleared.
     */
    fun clearLiveData() {
        _numberData.value = null
        clearSelectedItems()
        clearCachedData()
        clearBindingSelection()
    }

    /**
     * The debounce check runs before the loading state is set, so a skipped call leaves the
     * previous result visible. On ERROR, any returned data is kept and a null message becomes an
     * empty string. Other statuses fall to the else branch, which leaves the loading value in
     * place.
     */
    fun getLocation(query: String) {
        if (isUserStillTyping()) return
        _locationData.value = Resource.loading(null)
        uiScope.launch {
            val response = useCase.getLocations(query)
            withContext(Dispatchers.Main) {
                when (response.status) {
                    ResourceStatus.SUCCESS -> _locationData.postValue(Resource.success(response.data))
                    ResourceStatus.ERROR -> _locationData.postValue(Resource.error(response.data,
                        response.message ?: ""))
                    ResourceStatus.UNKNOWN -> _locationData.postValue(Resource.unknown())
                    ResourceStatus.NO_INTERNET -> _locationData.postValue(Resource.noInternet())
                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike the search methods, this has no debounce and no selection guard. The loading state is
     * set inside the coroutine, so it reaches observers only once the launched block starts on the
     * main dispatcher.
     */
    fun getClass(schoolId: Int) {

        uiScope.launch {
            _classData.value = Resource.loading(null)
            val response = useCase.getClasses(schoolId = schoolId)
            withContext(Dispatchers.Main) {
                when (response.status) {
                    ResourceStatus.SUCCESS -> _classData.postValue(Resource.success(response.data))
                    ResourceStatus.ERROR -> _classData.postValue(Resource.error(response.data,
                        response.message ?: ""))
                    ResourceStatus.UNKNOWN -> _classData.postValue(Resource.unknown())
                    ResourceStatus.NO_INTERNET -> _classData.postValue(Resource.noInternet())
                    else -> {}
                }
            }
        }

    }

    /**
     * On ERROR, any data in the response is dropped and only the message is passed on, with null
     * mapped to an empty string.
     */
    fun getRegisteredNumbers(studentId: Int) {
        _numberData.value = Resource.loading(null)
        uiScope.launch {
            val response = useCase.getRegisteredNumbers(studentId)
            withContext(Dispatchers.Main) {
                when (response.status) {
                    ResourceStatus.SUCCESS -> _numberData.postValue(Resource.success(response.data))
                    ResourceStatus.ERROR -> _numberData.postValue(Resource.error(null,
                        response.message ?: ""))
                    ResourceStatus.UNKNOWN -> _numberData.postValue(Resource.unknown())
                    ResourceStatus.NO_INTERNET -> _numberData.postValue(Resource.noInternet())
                    else -> {}
                }
            }
        }
    }

    /**
     * Does nothing until a location with a non-null name has been selected, and that check runs
     * before the debounce. lat and lng are passed through to the use case unchanged and may be
     * null.
     */
    fun getSchoolByLatLong(schoolName: String?, lat: Double?, lng: Double?) {
        if (_selectedLocation.value?.name == null) return
        if (isUserStillTyping()) return
        _schoolData.value = Resource.loading(null)
        uiScope.launch {
            val response =
                useCase.getSchools(schoolName = schoolName, lat = lat, lng = lng)
            withContext(Dispatchers.Main) {
                when (response.status) {
                    ResourceStatus.SUCCESS -> _schoolData.postValue(Resource.success(response.data))
                    ResourceStatus.ERROR -> _schoolData.postValue(Resource.error(response.data,
                        response.message ?: ""))
                    ResourceStatus.UNKNOWN -> _schoolData.postValue(Resource.unknown())
                    ResourceStatus.NO_INTERNET -> _schoolData.postValue(Resource.noInternet())
                    else -> {}
                }
            }
        }
    }

    fun getStudent(query: String) {
        // Both class and school ids must be present. Each is read with toInt(), and a missing id
        // returns before the debounce and before any loading state is set.
        if (_selectedClass.value?.id == null) return
        val classId = _selectedClass.value?.id?.toInt() ?: return

        if (_selectedSchool.value?.id == null) return
        val schoolId = _selectedSchool.value?.id?.toInt() ?: return

        if (isUserStillTyping()) return
        _studentData.value = Resource.loading(null)

        uiScope.launch {
            val response = useCase.getStudents(classId, schoolId, query)
            withContext(Dispatchers.Main) {
                when (response.status) {
                    ResourceStatus.SUCCESS -> _studentData.postValue(Resource.success(response.data))
                    ResourceStatus.ERROR -> _studentData.postValue(Resource.error(response.data, response.message ?: ""))
                    ResourceStatus.UNKNOWN -> _studentData.postValue(Resource.unknown())
                    ResourceStatus.NO_INTERNET -> _studentData.postValue(Resource.noInternet())
                    else -> {}
                }
            }
        }

    }

    /**
     * Empties the cached lists first, so the selector opened for markerType does not show results
     * from another level. Observers of editTextListener then receive the marker.
     */
    fun launchSelector(markerType: String) {
        clearCachedData()
        _editTextListener.value = markerType
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Stores the pick in the selection slot that matches its runtime type. Any other
     * SelectableItem is ignored. Picks at lower levels are left unchanged here; resetData clears
     * them.
     */
    fun onItemClicked(selectedItem: SelectableItem) {
        when (selectedItem) {
            is LocationEntity -> _selectedLocation.value = selectedItem
            is SchoolEntity -> _selectedSchool.value = selectedItem
            is ClassEntity -> _selectedClass.value = selectedItem
            is StudentEntity -> _selectedStudent.value = selectedItem
        }
    }

    fun onPermissionGiven() {
        _permissionGiven.value = true
    }

    /**
     * Clears every selection below the given level. For example, CITY_NAME clears the school,
     * class and student, but keeps the location. STUDENT_NAME, or a type that matches none of the
     * branches, changes nothing.
     */
    fun resetData(type: String) {
        when (type) {
            SelectionType.CITY_NAME.type -> {
                _selectedSchool.value = null
                _selectedClass.value = null
                _selectedStudent.value = null
            }
            SelectionType.SCHOOL_NAME.type -> {
                _selectedClass.value = null
                _selectedStudent.value = null
            }
            SelectionType.CLASS_NAME.type -> {
                _selectedStudent.value = null
            }
            SelectionType.STUDENT_NAME.type -> return
        }
    }

    /**
     * Any value that is not a String, including null, is published as an empty string.
     */
    fun setDisabilityTag(disabilityMessage: Any?) {
        _disabilityTag.value = if (disabilityMessage is String) disabilityMessage else ""
    }

    /**
     * Uses the same rule as setDisabilityTag: any non-String value becomes an empty string.
     */
    fun setErrorTag(tag: Any?) {
        _errorTag.value = if (tag is String) tag else ""
    }



}
