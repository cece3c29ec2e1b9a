/*
 * Shared Robolectric helpers for the UI tests. They reach the running app and its preferences,
 * drain the main looper, and find the fragment shown in MainActivity's container so its view
 * binding can be read. They also drive screens like a user: they add tasks through the detail
 * screen, open cards, pull to refresh and press back. configureSync copies the server settings and
 * certificates from the local .taskd folder into the app, so sync tests can talk to a real server.
 * Most helpers call idle() after an action, so later reads see the updated views.
 */
package me.telveto.foreground

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import me.telveto.foreground.databinding.FragmentTaskDetailBinding
import me.telveto.foreground.databinding.FragmentTaskListBinding
import me.telveto.foreground.databinding.TaskListContentStandardBinding
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.network.RemoteTaskSourceImpl
import me.telveto.foreground.tasklist.MainActivity
import me.telveto.foreground.util.BindingAdapter
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Relative to the working directory in which the tests run.
 */
val taskd = File(".taskd")

fun app() = RuntimeEnvironment.getApplication() as ForegroundApplication

/**
 * Mode 0 opens the preferences file as private to the app.
 */
fun prefs() = app().getSharedPreferences("foreground", 0)

/**
 * Runs every task queued on the main looper, so posted UI updates and LiveData deliveries take
 * effect.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Tries up to 400 times, 50 ms apart, which is about 20 seconds. It drains the main looper before
 * each check, so results posted from background work can arrive.
 */
fun waitFor(condition: () -> Boolean) {
    repeat(400) {
        idle()
        if (condition()) return
        Thread.sleep(50)
    }
    fail("condition not met")
}

fun launch(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

/**
 * Throws if nothing is in the container.
 */
fun MainActivity.shown(): Fragment = supportFragmentManager.findFragmentById(R.id.task_list_container)!!

fun MainActivity.list() = FragmentTaskListBinding.bind(shown().requireView())

fun MainActivity.detail() = FragmentTaskDetailBinding.bind(shown().requireView())

@Suppress("UNCHECKED_CAST")
fun MainActivity.listed() = (list().taskListInclude.taskList.adapter as BindingAdapter<Task, *>).items

fun MainActivity.titles() = listed().map { it.description }

/**
 * Creates a fresh holder with view type 0 and binds it, so a row can be read without being laid
 * out. The view is not attached to the RecyclerView.
 */
fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.row(parent: RecyclerView, position: Int) =
    createViewHolder(parent, 0).also { bindViewHolder(it, position) }.itemView

fun MainActivity.card(title: String): TaskListContentStandardBinding {
    val list = list().taskListInclude.taskList
    // A missing title gives index -1, so binding that row fails.
    return TaskListContentStandardBinding.bind(list.adapter!!.row(list, titles().indexOf(title)))
}

fun MainActivity.open(title: String) {
    card(title).root.performClick()
    idle()
}

/** Pulls the list down: SwipeRefreshLayout has no public call that runs its listener. */
fun MainActivity.swipe() {
    // Reads the private field by its name, so this depends on that internal field existing in the
    // library.
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(list().taskListInclude.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

fun MainActivity.back() {
    onBackPressedDispatcher.onBackPressed()
    idle()
}

/**
 * Opens the detail screen with the FAB, fills its fields, and goes back. Leaving the screen runs
 * the detail fragment's onPause, which saves the task. priority is the spinner position, so 0
 * means none.
 */
fun MainActivity.addTask(name: String, project: String = "", tags: String = "", priority: Int = 0,
                         due: String = "", time: String = "", wait: String = "") {
    list().fab.performClick()
    idle()
    with(detail()) {
        detailName.setText(name)
        detailProject.setText(project)
        detailTags.setText(tags)
        detailPriority.setSelection(priority)
        detailDueDate.date.setText(due)
        detailDueDate.time.setText(time)
        detailWaitDate.date.setText(wait)
    }
    back()
}

/** Points the app's settings at the taskd that scripts/taskd.sh started, with its certificates in filesDir. */
fun configureSync(key: String = File(taskd, "user.key").readText().trim(), server: String = File(taskd, "server").readText().trim()) {
    // commit() writes synchronously, so the settings are stored before any sync runs.
    prefs().edit().putString(RemoteTaskSourceImpl.SERVER, server).putString(RemoteTaskSourceImpl.ORG, "Public")
        .putString(RemoteTaskSourceImpl.USER, "foreground").putString(RemoteTaskSourceImpl.KEY, key).commit()
    for (name in listOf(RemoteTaskSourceImpl.CA_CERT, RemoteTaskSourceImpl.CLIENT_CERT, RemoteTaskSourceImpl.CLIENT_KEY)) {
        // overwrite lets repeated calls replace certificates copied by an earlier test.
        File(taskd, name).copyTo(File(app().filesDir, name), overwrite = true)
    }
}
