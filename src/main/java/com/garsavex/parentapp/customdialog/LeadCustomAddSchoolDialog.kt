/*
 * A dialog that collects a city and a school name and enables its action button only when both
 * fields are non-empty and start with a letter. Tapping the end icon of the city field starts a
 * chain: Dexter asks for fine-location permission, then the location settings are checked, then
 * the last known fix is read, falling back to a one-shot update subscription. Each fix is
 * reverse-geocoded off the main thread, and its locality is written into the city field. onCreate
 * must bind the views before setupViews runs and must create the location callback. dismiss tears
 * down the updates and the coroutine job.
 */
package com.garsavex.parentapp.customdialog

import android.Manifest
import android.app.Activity
import android.content.IntentSender
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.garsavex.parentapp.R

import jr.AppLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import java.io.IOException
import java.util.Locale

 class LeadCustomAddSchoolDialog(builder: LeadCustomAddSchoolDialog.Builder) :
    LeadCustomAlertDialog(builder) {

    /**
     * Both fields are lateinit and are assigned by ButterKnife.bind in onCreate, so touching them
     * before that throws.
     */
    @BindView(R.id.et_city)
    lateinit var edtCity: AppCompatEditText
    @BindView(R.id.et_school_name)
    lateinit var edtSchoolName: AppCompatEditText

    /**
     * city and schoolName copy the field text on every edit, valid or not, and are what
     * onActionClicked submits.
     */
    private var city = ""
    private var schoolName = ""
    /**
     * Copied from the builder at construction and put into the school field by setupViews; stays
     * empty when the builder had no name.
     */
    private var initialSchoolName = ""


    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val activity = builder.activity

    /**
     * Assigned only by createLocationCallback in onCreate; requestLocationUpdatesIfNeeded,
     * removeLocationUpdates and dismiss all read it, so none of them may run before onCreate.
     */
    private lateinit var locationCallback: LocationCallback


   init {
       builder.getSchoolName()?.let { initialSchoolName = it }

   }

    /**
     * Re-runs the full settings check, so a passing check continues into the last-location lookup.
     */
    fun onLocationEnabled() {
        requestLocationSettings()
    }

    fun onLocationEnableDenied() {
        AppLogger.log("Access to enable location programmatically denied by end user.")

    }
    fun requestLocationSettings() {
        // Uses the same request parameters as the later update subscription, so the settings are
        // checked against the accuracy actually requested.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest())
        val client = LocationServices.getSettingsClient(context)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener { onLocationSettingsSatisfied(it) }
        task.addOnFailureListener { onLocationSettingsFailed(it) }
    }

    private fun onLocationSettingsSatisfied(e: LocationSettingsResponse) {
        // When GPS is not reported usable, the chain stops here without logging anything.
        if (e.locationSettingsStates?.isGpsUsable == true) {
            requestLastLocation()
        }
    }

    private fun onLocationSettingsFailed(exception: Exception) {
        AppLogger.logError(exception)
        if (exception is ResolvableApiException) {
            try {
                // 1001 is the request code the activity receives with the outcome of the system
                // dialog that this resolution shows.
                exception.startResolutionForResult(activity, 1001)
            } catch (e: IntentSender.SendIntentException) {
                AppLogger.logError(e)
            }
        }
    }

    private fun requestLastLocation() {
        val task = fusedLocationClient.lastLocation
        task.addOnSuccessListener { location -> handleLastLocation(location) }
        task.addOnFailureListener { logError(it) }
        // The complete listener runs on both success and failure, so the fallback decision is made
        // in one place.
        task.addOnCompleteListener { requestLocationUpdatesIfNeeded(it) }
    }

    private fun handleLastLocation(location: Location?) {
        location?.let {
            getGeoLocation(it.longitude, it.latitude)
        }
    }

    private fun logError(exception: Exception) {
        AppLogger.logError(exception)
    }

    private fun requestLocationUpdatesIfNeeded(complete: Task<Location>) {
        // isSuccessful is tested first, so result is read only from a successful task; a success
        // with no cached fix gives null and also subscribes.
        if (!complete.isSuccessful || complete.result == null) {
            val locationRequest = createLocationRequest()
            // Delivering on the main looper lets the callback reach geocoding and the UI without
            // switching threads.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.create().apply {
            // Updates every 5000 ms, or as often as every 2000 ms if another client gets fixes
            // sooner.
            interval     = LOCATION_UPDATE_DELAY_IN_MILI_SEC
            fastestInterval       = LOCATION_UPDATE_FAST_INTERVAL_IN_MILI_SEC
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result ?: return
                // Each location in a batch starts its own geocode, so when several arrive,
                // whichever lookup finishes last sets the city.
                for (location in result.locations) {
                    getGeoLocation(location.longitude, location.latitude)
                }
                // Unsubscribes after the first batch, making the subscription a one-shot fallback.
                removeLocationUpdates()
            }
        }
    }

    private fun setupViews() {
        edtCity.requestFocus()
        // The button starts disabled and grey until updateSubmitButton approves both fields.
        btnAction.isEnabled = false
        btnAction.setBackgroundResource(R.drawable.button_grey_bg_rounded)
        edtCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateSubmitButton() }
            override fun afterTextChanged(s: Editable?) {}
        })
        // This is set before the school watcher is attached, so a prefilled name does not
        // re-evaluate the button; it stays disabled until either field is edited.
        edtSchoolName.setText(initialSchoolName)
        edtSchoolName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateSubmitButton() }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Permission Handling for Location
        edtCity.setEndDrawableOnTouchListener {
            Dexter.withContext(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        requestLocationSettings()
                    }
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        AppLogger.log("Location Permission denied by the user")
                    }
                    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                        // Continues straight to the system prompt without showing any rationale of
                        // its own.
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
    }

    private fun removeLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        private const val LOCATION_UPDATE_FAST_INTERVAL_IN_MILI_SEC = 2000L
        private const val LOCATION_UPDATE_DELAY_IN_MILI_SEC = 5000L
    }

    private fun EditText.setEndDrawableOnTouchListener(func: EditText.() -> Unit) {
        // The touch is consumed only on ACTION_UP within the end drawable's width of the right
        // edge. For example, with right 1000 and a 60 px icon, rawX of 940 or more fires. Every
        // other event returns false, so normal editing still works.
        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 is the right-hand compound drawable
                if (event.rawX >= this.right - this.compoundDrawables[2].bounds.width()) {
                    func()
                    true
                } else false
            } else false
        }
    }

    private fun updateSubmitButton() {
        // For example, "Pune" with "St Mary" enables the button, but "Pune" with "1st School"
        // disables it because '1' is not a letter.
        if (edtCity.text.toString().isNotEmpty() && edtSchoolName.text.toString().isNotEmpty()) {
            // Check if input is of character type
            if (edtCity.text.toString()[0].isLetter() && edtSchoolName.text.toString()[0].isLetter()) {
                btnAction.isEnabled = true
                btnAction.setBackgroundResource(R.drawable.button_background)
            } else {
                // If not of character type, disable the button
                btnAction.isEnabled = false
                btnAction.setBackgroundResource(R.drawable.button_grey_bg_rounded)
            }
        } else {
            // If either schoolName or schoolLocation is empty, disable the button
            btnAction.isEnabled = false
            btnAction.setBackgroundResource(R.drawable.button_grey_bg_rounded)
        }

        city = edtCity.text.toString()
        schoolName = edtSchoolName.text.toString()
    }

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * The parameters are ordered longitude then latitude, while Geocoder.getFromLocation takes
     * latitude first, hence the swap below.
     */
    private fun getGeoLocation(longitude: Double, latitude: Double) {
        // Runs in the scope tied to job, so cancelling it in dismiss drops any pending city
        // update.
        scope.launch(Dispatchers.Main) {
            val addresses = scope.async(Dispatchers.IO) {
                val geocoder = Geocoder(context, Locale.getDefault())
                try {
                    // Blocking network lookup kept on the IO dispatcher; an IOException is logged
                    // and becomes null, so the field is left alone.
                    geocoder.getFromLocation(latitude, longitude, 1)
                } catch (e: IOException) {
                    AppLogger.logError(e)
                    null
                }
            }.await()
            if (!addresses.isNullOrEmpty()) {
                // Only the first of at most one address is used.
                edtCity.setText(addresses[0].locality)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Removes updates on every dismiss, even when none were requested, which relies on
        // locationCallback already existing.
        removeLocationUpdates()
        job.cancel()
    }

    override fun onActionClicked() {
        // Only a CommentSubmitCallback gets the values; any other callback or null just closes the
        // dialog.
        if(callback !=null && callback is CommentSubmitCallback){
            (callback as CommentSubmitCallback).onSubmit(city, schoolName)
        }
        dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_your_school)
        ButterKnife.bind(this)
        // populateViews is inherited; setupViews needs the bound views, so ButterKnife.bind must
        // come first.
        populateViews()
        setupViews()
        createLocationCallback()
    }

    class Builder(act: Activity, msg: String) : LeadCustomAlertDialog.AlertBuilder(act, msg) {
        private  var schoolName: String? = null
        private val activity4 = act
        private val message4 = msg
        override fun build(): LeadCustomAlertDialog {
            // The dialog reads schoolName while it is being constructed, so setSchoolName must be
            // called before build.
            return LeadCustomAddSchoolDialog(this)
        }

        fun getSchoolName(): String? {
            return schoolName
        }

        fun setSchoolName(schoolName: String): Builder {
            this.schoolName = schoolName
            return this
        }

        // Other methods
        override fun toString(): String {
            return "BuilderData(act=$activity4, msg=$message4)"
        }

        override fun hashCode(): Int {
            // Hash and equality use only the activity and message, so two builders that differ
            // only in school name compare equal.
            var result = activity4.hashCode()
            result = 31 * result + message4.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (activity4 != other.activity4) return false
            if (message4 != other.message4) return false
            return true
        }
    }
}
