/*
 * Shows the contents of a log file in a scrolling text view, with a toolbar back arrow and a menu
 * to clear or copy the log. The file is read once in onCreate; clearing deletes the file and
 * blanks the view, and copying takes the view's text, so both act on what the screen holds.
 */
package com.garsavex.parentapp.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.garsavex.parentapp.R
import utils.FileHelper
import jr.ToastHelper
import vj.ActivityLoggerScreenBinding

class LoggerScreen : AppCompatActivity() {

    private lateinit var binding: ActivityLoggerScreenBinding

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding = ActivityLoggerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)

        // Lets the TextView scroll long logs on its own.
        binding.tvContent.movementMethod = ScrollingMovementMethod()
        // Read only here, so entries logged while the screen is open appear only after it is
        // reopened.
        binding.tvContent.text = FileHelper.readFile("pa_log_file.txt", this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.logger_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item.itemId == R.id.menu_clear_log) {
            FileHelper.deleteFile("pa_log_file.txt", this)
            // Blanking the view keeps a later copy from putting deleted text on the clipboard.
            binding.tvContent.text = ""
            ToastHelper.showToast("All logs cleared")
            return true
        } else if (item.itemId == R.id.select_all) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("logs", binding.tvContent.text)
            clipboard.setPrimaryClip(clip)
            ToastHelper.showToast("Logs copied to clipboard.")
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
