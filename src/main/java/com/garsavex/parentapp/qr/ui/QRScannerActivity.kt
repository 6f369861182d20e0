/*
 * Scans a QR code with the back camera and opens the decoded text either as a PDF or as a web page
 * inside GoalsContainerActivity. Camera permission is checked on every onResume, and only a grant
 * configures the scanner and starts the preview, while onPause releases the camera again. Scanner
 * callbacks may arrive off the main thread, so they hop onto runOnUiThread before touching UI. A
 * decoded result is logged to analytics, then network availability decides between opening the
 * link and showing a no-internet dialog; single scan mode stops after one result until the view is
 * tapped.
 */
package com.garsavex.parentapp.qr.ui

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.ScanMode
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.ui.WebViewModel
import com.garsavex.parentapp.goals.model.GoalsCommonData
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.model.Student
import com.segment.analytics.Properties

import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog as InfoAlertDialog

import base.BaseActivity
import ig.StudentSession

import java.util.Locale

import utils.SharedPreferenceManager
import jr.AnalyticsTracker

import com.google.zxing.BarcodeFormat as CodeFormat
import com.google.zxing.Result as DecodeResult

import org.json.JSONObject

import rh.AppInfoEncoder

import rr.PdfOpener

import common.WebViewFragment

import vj.ActivityQrScannerBinding

class QRScannerActivity : BaseActivity() {

    private lateinit var binding: ActivityQrScannerBinding
    /**
     * Created in setupViews during onCreate, so it is initialised before onResume or onPause touch
     * it.
     */
    private lateinit var codeScanner: CodeScanner
    private lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, which reads the toolbar and scanner view from this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_scanner)

        setupViews()
        setupScannerClickListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            // The toolbar back arrow behaves like the system back button.
            android.R.id.home -> {
                onBackPressed()
               
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Checking here rather than in onCreate re-verifies the permission after each return and
        // restarts the scanner that onPause released.
        requestCameraPermission()
    }

    override fun onPause() {
        // Released before super.onPause so the camera is freed while this screen is not in front.
        codeScanner.releaseResources()
        super.onPause()
    }

    private fun requestCameraPermission() {
        Dexter.withContext(this)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A null report is ignored, leaving the screen open without a preview.
                    report?.let {
                        if (report.areAllPermissionsGranted()) {
                            
                            startCodeScanner()
                        } else {
                            showMessage(getString(R.string.camera_permission_err))
                            
                            // A denied camera permission makes the screen useless, so it closes
                            // after the message.
                            finish()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<com.karumi.dexter.listener.PermissionRequest>?, token: PermissionToken?) {
                    // Skips any rationale UI and lets the permission request go ahead.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Serialises fixed app details plus the saved language (empty string when none is stored) to
     * JSON, then encodes it with AppInfoEncoder for the web view payload.
     */
    private fun buildEncryptedAppInfo(): String {
        val jsonObject = JSONObject()
        
        // Create the JSON object with the required fields
        jsonObject.put("appversioncode", "404")
        jsonObject.put("appversion", "4.0.1")
        jsonObject.put("source", "parentApp")
        jsonObject.put("apptype", "android")
        jsonObject.put("ln", SharedPreferenceManager.getInstance().getLanguage() ?: "")

        return AppInfoEncoder.encode(jsonObject.toString())
    }

    private fun setupViews() {
        context = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_white)
            setTitle(getString(R.string.header_scan_qr_code))
        }

        val scannerView = binding.codeScannerView
        codeScanner = CodeScanner(this, scannerView)
    }

    private fun openWebPage(url: String) {
        
        // These keys tell GoalsContainerActivity to host a WebViewFragment with no toolbar and no
        // download icon, loading the scanned URL.
        val data = Bundle().apply {
            putString("fragment_to_load", WebViewFragment::class.java.canonicalName)
            putBoolean("isToolBarEnabled",false)
            putBoolean( "KEY_DOWNLOAD_ICON", false)
            putParcelable("webViewData", WebViewModel(url, buildEncryptedAppInfo()))
        }
        val goalsCommonData = GoalsCommonData("","","","",Student(),"", 0, false, 0)
        startActivity(GoalsContainerActivity.newIntent(context, goalsCommonData,data))
    }

    private fun openPdf(url : String){
        // The PdfOpener instance is not kept; it is created only for its effect.
        PdfOpener(this, url, false)
    }

    private fun startCodeScanner() {
        codeScanner.setCamera(CodeScanner.CAMERA_BACK)
        codeScanner.setFormats(listOf(CodeFormat.QR_CODE))
        codeScanner.setAutoFocusMode(AutoFocusMode.SAFE)
        // SINGLE mode stops the preview after one decode; setupScannerClickListener restarts it on
        // tap.
        codeScanner.setScanMode(ScanMode.SINGLE)
        codeScanner.setAutoFocusEnabled(true)
        codeScanner.setFlashEnabled(false)
        // Bound method references keep the callbacks on this activity's methods.
        codeScanner.setDecodeCallback(this@QRScannerActivity::onQrCodeScanned)
        codeScanner.setErrorCallback(this@QRScannerActivity::onScanError)
        codeScanner.startPreview()
    }

    private fun onQrCodeScanned(result : DecodeResult){
        val properties = Properties()
        // Falls back to 0 when no student is in session.
        properties.put("saId", StudentSession.getStudent()?.said ?: 0)
        AnalyticsTracker.trackEvent(context,"qr_code_scanned", properties)

        runOnUiThread {
            if(AnalyticsTracker.isNetworkAvailable(context)){

                if(result.text.uppercase(Locale.ENGLISH).endsWith(".PDF")){
                    openPdf(result.text)
                }else{
                    openWebPage(result.text)
                }
                
            } else {
                // Offline scans only show the dialog; nothing is opened.
                showNoInternetDialog(getString(R.string.no_internet_message))

            }

        }
    }

    private fun onScanError(error: Throwable) {
        runOnUiThread {
            showScanError(error)
        }
    }

    private fun showScanError(error: Throwable) {
        // If the throwable has no message, the text ends in "null".
        val errorMessage = this@QRScannerActivity.getString(R.string.error) + " : " + error.message
        (this as BaseActivity).showError(errorMessage)
        
    }

    private fun setupScannerClickListener() {
        // Tapping the view restarts the preview after a single scan has stopped it or after an
        // error.
        binding.codeScannerView.setOnClickListener {
            codeScanner.startPreview()
        }
    }

    private fun showNoInternetDialog(message :  String){
        
        // A cancellable dialog with a single acknowledgement button.
        InfoAlertDialog.AlertBuilder(this, message)
            .setTitle(getString(R.string.no_internet_qr))
            .setPrimaryAction(getString(R.string.got_it))
            .setPrimaryButtonBackground(R.drawable.bg_goals_action_button)
            .setCancelable(true)
            .build()
            .show()
    }

}
