/*
 * Runs sync end to end through the settings screen, the task list and a second client, then checks
 * the repository's reply handling and the wire format in isolation. The first three tests talk to
 * the server described by the files in taskd, and every check waits on a toast before reading
 * results. The repository test swaps in a scripted RemoteTaskSource so each reply code can be
 * forced in turn. The last two tests call the message framing, reply parsing and key loading
 * helpers directly.
 */
package me.telveto.foreground.network

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.util.UUID
import me.telveto.foreground.R
import me.telveto.foreground.addTask
import me.telveto.foreground.app
import me.telveto.foreground.card
import me.telveto.foreground.configureSync
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.data.tasks.TaskRepository
import me.telveto.foreground.idle
import me.telveto.foreground.launch
import me.telveto.foreground.list
import me.telveto.foreground.prefs
import me.telveto.foreground.settings.SettingsActivity
import me.telveto.foreground.swipe
import me.telveto.foreground.taskd
import me.telveto.foreground.titles
import me.telveto.foreground.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    /** Another Taskwarrior client of the same user: a fresh sync from empty state gives the server's whole history. */
    private val otherClient get() = RemoteTaskSourceImpl(app().filesDir, prefs())

    /**
     * associateBy keeps the last task seen for each uuid, so when the server's history holds
     * several versions of a task the newest one wins.
     */
    private fun serverTasks() = otherClient.sync(emptyList(), null).tasks.associateBy { it.uuid }

    /**
     * The toast is reset once it matches, so a later wait for the same string cannot pass on this
     * stale toast.
     */
    private fun toast(text: Int) = waitFor { ShadowToast.getTextOfLatestToast() == app().getString(text) }.also { ShadowToast.reset() }

    private fun SettingsActivity.switch() = findViewById<SwitchCompat>(R.id.sync_switch)

    @Test
    fun settingsEnableSyncAndTasksTravelBothWays() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The fixture files end with a newline, which trim removes before the text goes into the
        // fields.
        mapOf(R.id.server to File(taskd, "server").readText().trim(), R.id.org to "Public", R.id.user to "foreground",
            R.id.key to File(taskd, "user.key").readText().trim()).forEach { (id, text) -> settings.findViewById<EditText>(id).setText(text) }
        // Each picker must send ACTION_OPEN_DOCUMENT; the test answers with a content URI whose
        // stream is the matching fixture file, so the activity reads the PEM through its content
        // resolver.
        for ((button, name) in listOf(R.id.pick_ca to "ca.cert.pem", R.id.pick_cert to "client.cert.pem", R.id.pick_key to "client.key.pem")) {
            settings.findViewById<android.view.View>(button).performClick()
            val request = shadowOf(settings).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
            val uri = Uri.parse("content://documents/$name")
            shadowOf(settings.contentResolver).registerInputStream(uri, File(taskd, name).inputStream())
            shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        // Turning the switch on starts a sync, and the switch and the preference are only expected
        // on after sync_done.
        settings.switch().performClick()
        toast(R.string.sync_done)
        assert(prefs().getBoolean(SettingsActivity.SYNC_ENABLED, false) && settings.switch().isChecked)

        val mine = "From app ${UUID.randomUUID()}"
        val theirs = "From server ${UUID.randomUUID()}"
        val activity = launch().get()
        activity.addTask(mine)
        activity.swipe()
        toast(R.string.sync_done)
        // The uuid comes from the app's own copy, so the next lookup shows the server holds the
        // same task under the same id.
        val uuid = activity.taskViewModel.allTasks().single { it.description == mine }.uuid
        assertEquals(mine, serverTasks()[uuid]?.description)

        // The second client pushes a new task with no key; the next swipe must pull it down into
        // the list.
        otherClient.sync(listOf(Task(description = theirs)), null)
        activity.swipe()
        toast(R.string.sync_done)
        assert(theirs in activity.titles())

        activity.card(mine).complete.performClick()
        // The menu action is a second way to start a sync, alongside the swipe.
        activity.list().toolbar.menu.performIdentifierAction(R.id.action_sync, 0)
        toast(R.string.sync_done)
        assertEquals(Task.COMPLETED, serverTasks()[uuid]?.status)
    }

    @Test
    fun refusedCredentialsKeepSyncOff() {
        // The random key is not one the server accepts, so enabling sync must fail with
        // sync_refused.
        configureSync(key = UUID.randomUUID().toString())
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.switch().performClick()
        toast(R.string.sync_refused)
        // Both the switch and the stored preference must stay off after a refusal.
        assertFalse(settings.switch().isChecked || prefs().getBoolean(SettingsActivity.SYNC_ENABLED, false))
    }

    @Test
    fun syncSaysWhenItIsOffOrNotSetUp() {
        val activity = launch().get()
        // Sync is still disabled at this point, so the menu reports sync_off; the order of these
        // two checks matters.
        activity.list().toolbar.menu.performIdentifierAction(R.id.action_sync, 0)
        toast(R.string.sync_off)
        // commit writes synchronously, so the enabled flag is set before the swipe; with sync on
        // but no server set, the swipe reports sync_not_set_up.
        prefs().edit().putBoolean(SettingsActivity.SYNC_ENABLED, true).commit()
        activity.swipe()
        toast(R.string.sync_not_set_up)
    }

    @Test
    fun repositorySendsChangesWithKeyMergesByUuidAndKeepsChangesUntilSuccess() {
        // The first reply throws, and because sent is only appended after reply returns, failed
        // attempts leave no entry in sent.
        var reply: () -> SyncReply = { throw IOException("down") }
        val sent = mutableListOf<Pair<List<Task>, String?>>()
        val repository = TaskRepository(prefs(), object : RemoteTaskSource {
            override fun isConfigured() = true
            override fun sync(tasks: List<Task>, syncKey: String?) = reply().also { sent += tasks to syncKey }
        })
        val local = Task(description = "local")
        repository.save(local)
        // An IOException becomes sync_no_connection with the exception message "down" filled in.
        assertEquals(app().getString(R.string.sync_no_connection, "down"), repository.sync().text(app()))
        reply = { SyncReply(430, "Access denied", emptyList(), null) }
        // Code 430 maps to sync_refused regardless of the status text.
        assertEquals(R.string.sync_refused, repository.sync().message)
        reply = { SyncReply(500, "Client sync key not found.", emptyList(), null) }
        // Any other failing code gives sync_server_error filled with the code and status joined by
        // a space, here "500 Client sync key not found.".
        assertEquals(app().getString(R.string.sync_server_error, "500 Client sync key not found."), repository.sync().text(app()))
        val remote = Task(description = "v1")
        // The reply holds two versions of one uuid; the merge keeps the later one, "v2".
        reply = { SyncReply(200, "Ok", listOf(remote, remote.copy(description = "v2")), "key1") }
        assert(repository.sync().success)
        // The local task was kept through the three failures and is sent on the first success,
        // while the server's tasks are not echoed back.
        assertEquals(listOf(local.uuid), sent.last().first.map { it.uuid })
        assertEquals("v2", repository.get(remote.uuid)?.description)
        reply = { SyncReply(201, "No change", emptyList(), "key2") }
        assert(repository.sync().success)
        // After a success there is nothing left to send, and the key stored from the 200 reply is
        // the one sent, not "key2" from this reply.
        assertEquals(emptyList<Task>() to "key1", sent.last())
        idle()
    }

    @Test
    fun framesAndParsesMessages() {
        val framed = RemoteTaskSourceImpl.frame("type: sync\n\n")
        // The four-byte big-endian length counts itself: the 12 bytes of "type: sync\n\n" plus 4
        // give 16.
        assertArrayEquals(byteArrayOf(0, 0, 0, 16), framed.copyOf(4))
        assertEquals("type: sync\n\n", RemoteTaskSourceImpl.read(DataInputStream(ByteArrayInputStream(framed))))
        val task = """{"uuid":"u1","description":"x","status":"pending","entry":"20300101T000000Z"}"""
        // Header lines run up to the blank line; each following line is a task as JSON, and the
        // last line is the sync key.
        val reply = RemoteTaskSourceImpl.parse("client: taskd 1.1.0\ncode: 200\nstatus: Ok\n\n$task\n$task\nkey-1\n")
        assertEquals(200, reply.code)
        assertEquals("Ok", reply.status)
        // Duplicate uuids are kept in the parsed reply and only merged later by the repository.
        assertEquals(listOf("u1", "u1"), reply.tasks.map { it.uuid })
        assertEquals("key-1", reply.syncKey)
        with(RemoteTaskSourceImpl.parse("code: 430\nstatus: Access denied\n\n")) {
            assertEquals(430 to "Access denied", code to status)
            // A reply with no body gives no sync key.
            assertEquals(null, syncKey)
        }
    }

    @Test
    fun readsBothPrivateKeyForms() {
        val pkcs1 = File(taskd, "client.key.pem").readText()
        assert("BEGIN RSA PRIVATE KEY" in pkcs1)
        val pkcs8 = File(taskd, "client.pkcs8.key.pem").readText()
        // The PKCS#1 file and the PKCS#8 file hold the same key, so both forms must load to
        // identical encoded bytes.
        assertArrayEquals(RemoteTaskSourceImpl.privateKey(pkcs8).encoded, RemoteTaskSourceImpl.privateKey(pkcs1).encoded)
    }
}
