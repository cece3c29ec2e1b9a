/*
 * Settings screen for the sync server. It shows the server, org, user and key fields from shared
 * preferences and saves them whenever the screen pauses or sync is switched on. Three buttons let
 * the user pick the CA, client certificate and client key files, which are copied into the files
 * directory under fixed names. Switching sync on first runs one sync on a background thread and
 * keeps sync enabled only if it succeeds; switching it off clears the flag and cancels the
 * periodic work.
 */
package me.telveto.foreground.settings

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import java.io.File
import javax.inject.Inject
import kotlin.concurrent.thread
import me.telveto.foreground.ForegroundApplication
import me.telveto.foreground.R
import me.telveto.foreground.data.tasks.TaskRepository
import me.telveto.foreground.network.RemoteTaskSourceImpl
import me.telveto.foreground.network.TaskwarriorSyncWorker

class SettingsActivity : AppCompatActivity() {
    @Inject
    lateinit var localTasksRepository: TaskRepository

    private val fields = mapOf(
        R.id.server to RemoteTaskSourceImpl.SERVER,
        R.id.org to RemoteTaskSourceImpl.ORG,
        R.id.user to RemoteTaskSourceImpl.USER,
        R.id.key to RemoteTaskSourceImpl.KEY,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ForegroundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val prefs = localTasksRepository.sharedPreferences
        fields.forEach { (id, key) -> findViewById<EditText>(id).setText(prefs.getString(key, "")) }
        mapOf(
            R.id.pick_ca to RemoteTaskSourceImpl.CA_CERT,
            R.id.pick_cert to RemoteTaskSourceImpl.CLIENT_CERT,
            R.id.pick_key to RemoteTaskSourceImpl.CLIENT_KEY,
        ).forEach { (id, name) ->
            val picker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                if (uri == null) return@registerForActivityResult
                // Overwrites any earlier file of the same name in the files directory.
                contentResolver.openInputStream(uri)!!.use { input -> File(filesDir, name).outputStream().use(input::copyTo) }
                Toast.makeText(this, getString(R.string.file_saved, name), Toast.LENGTH_SHORT).show()
            }
            findViewById<android.view.View>(id).setOnClickListener { picker.launch(arrayOf("*/*")) }
        }
        val switch = findViewById<SwitchCompat>(R.id.sync_switch)
        switch.isChecked = prefs.getBoolean(SYNC_ENABLED, false)
        // Switching on does not set the flag directly: enableSync sets it after a successful test
        // sync, and a failure turns the switch back off, which re-enters this listener and calls
        // setSync(false).
        switch.setOnCheckedChangeListener { _, on ->
            if (on) enableSync(switch) else setSync(false)
        }
    }

    override fun onPause() {
        super.onPause()
        saveFields()
    }

    private fun saveFields() {
        val editor = localTasksRepository.sharedPreferences.edit()
        fields.forEach { (id, key) -> editor.putString(key, findViewById<EditText>(id).text.toString().trim()) }
        // commit writes synchronously, so the fields are stored before enableSync goes on to start
        // its sync thread.
        editor.commit()
    }

    private fun enableSync(switch: SwitchCompat) {
        saveFields()
        // The network sync runs off the main thread, and results return through runOnUiThread
        // because the toast and the switch need the UI thread.
        thread {
            val result = localTasksRepository.sync()
            runOnUiThread {
                Toast.makeText(this, result.text(this), Toast.LENGTH_LONG).show()
                if (result.success) setSync(true) else switch.isChecked = false
            }
        }
    }

    private fun setSync(enabled: Boolean) {
        localTasksRepository.sharedPreferences.edit().putBoolean(SYNC_ENABLED, enabled).apply()
        TaskwarriorSyncWorker.schedule(this, enabled)
    }

    companion object {
        const val SYNC_ENABLED = "sync_enabled"
    }
}
