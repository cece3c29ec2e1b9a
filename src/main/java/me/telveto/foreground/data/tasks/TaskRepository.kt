/*
 * Owns the task list. Tasks are held in a map keyed by uuid and persisted as one JSON array in
 * shared preferences, together with the set of uuids changed since the last successful sync. save
 * marks a task as changed and persists it. sync sends the changed tasks with the stored sync key,
 * merges the reply and clears the changed set only on success. Each persist republishes the full
 * list to the tasks LiveData, and the methods that touch the map are synchronized.
 */
package me.telveto.foreground.data.tasks

import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.telveto.foreground.R
import me.telveto.foreground.network.RemoteTaskSource
import org.json.JSONArray

class TaskRepository(val sharedPreferences: SharedPreferences, private val remoteTaskSource: RemoteTaskSource) {
    /**
     * Insertion order is kept, and replacing a task keeps its position, so all() lists tasks in
     * the order they were first stored.
     */
    private val all = LinkedHashMap<String, Task>()

    init {
        val saved = JSONArray(sharedPreferences.getString(TASKS, "[]"))
        for (i in 0 until saved.length()) Task.fromJson(saved.getJSONObject(i)).let { all[it.uuid] = it }
    }

    /**
     * Declared after init, so the map is already filled when the initial value is taken.
     */
    private val _tasks = MutableLiveData(all())
    val tasks: LiveData<List<Task>> = _tasks

    @Synchronized
    fun all() = all.values.toList()

    @Synchronized
    fun get(uuid: String) = all[uuid]

    @Synchronized
    fun save(task: Task) {
        // Returns early when nothing but modified differs, so re-saving an unchanged task neither
        // bumps its timestamp nor marks it as changed.
        if (all[task.uuid]?.copy(modified = null) == task.copy(modified = null)) return
        all[task.uuid] = task.copy(modified = System.currentTimeMillis())
        // Adds the uuid to the stored changed set; saving the same task twice still leaves one
        // entry.
        store(changed() + task.uuid)
    }

    @Synchronized
    fun sync(): SyncResult {
        if (!remoteTaskSource.isConfigured()) return SyncResult(R.string.sync_not_set_up)
        val changed = changed()
        // Any exception from the remote call becomes a no-connection result, with the exception's
        // message or class name as detail, and local state is left untouched.
        val reply = try {
            remoteTaskSource.sync(changed.mapNotNull { all[it] }, sharedPreferences.getString(SYNC_KEY, null))
        } catch (e: Exception) {
            return SyncResult(R.string.sync_no_connection, e.message ?: e.javaClass.simpleName)
        }
        when (reply.code) {
            200, 201 -> {
                // Reply tasks overwrite local ones with the same uuid and new uuids are appended;
                // local tasks absent from the reply stay.
                reply.tasks.forEach { all[it.uuid] = it }
                sharedPreferences.edit().putString(SYNC_KEY, reply.syncKey).apply()
                // The changed set is cleared only here, so after a failed sync the same tasks are
                // sent again next time.
                store(emptySet())
                return SyncResult(R.string.sync_done)
            }
            // Status 430 gets its own refused message; any other code reports the code and status
            // text as detail.
            430 -> return SyncResult(R.string.sync_refused)
            else -> return SyncResult(R.string.sync_server_error, "${reply.code} ${reply.status}")
        }
    }

    /**
     * Copied because the set that getStringSet returns must not be modified; the !! holds because
     * a non-null default is passed.
     */
    private fun changed() = sharedPreferences.getStringSet(CHANGED, emptySet())!!.toSet()

    private fun store(changed: Set<String>) {
        sharedPreferences.edit()
            .putString(TASKS, JSONArray(all.values.map(Task::toJson)).toString())
            .putStringSet(CHANGED, changed)
            .apply()
        // setValue works only on the main thread, so calls from a background thread, such as a
        // sync thread, post the update instead.
        if (Looper.myLooper() == Looper.getMainLooper()) _tasks.value = all() else _tasks.postValue(all())
    }

    companion object {
        private const val TASKS = "tasks"
        private const val CHANGED = "changed"
        private const val SYNC_KEY = "sync_key"
    }
}
