/*
 * Supplies the rows of the home-screen list widget. onGetViewFactory injects the view model, then
 * returns a factory that holds a snapshot of the listed tasks and refreshes it on creation and on
 * each data-change signal. Each row shows the description and formatted due date and carries the
 * task uuid as a fill-in extra for the widget's template intent.
 */
package me.telveto.foreground

import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import javax.inject.Inject
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.tasklist.MainActivity
import me.telveto.foreground.tasklist.TaskViewModel

class WidgetRemoteViewsService : RemoteViewsService() {
    @Inject
    lateinit var taskViewModel: TaskViewModel

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        (application as ForegroundApplication).appComponent.inject(this)
        return object : RemoteViewsFactory {
            private var tasks = emptyList<Task>()

            override fun onCreate() = onDataSetChanged()
            override fun onDataSetChanged() {
                tasks = taskViewModel.listedTasks()
            }
            override fun onDestroy() {}
            override fun getCount() = tasks.size
            override fun getViewAt(position: Int) = RemoteViews(packageName, R.layout.task_list_content_widget).apply {
                val task = tasks[position]
                setTextViewText(R.id.title, task.description)
                // A task without a due date shows empty text.
                setTextViewText(R.id.due, task.due?.let(Task::format).orEmpty())
                setOnClickFillInIntent(R.id.widget_item, Intent().putExtra(MainActivity.EXTRA_TASK, task.uuid))
            }
            override fun getLoadingView() = null
            override fun getViewTypeCount() = 1
            // Ids are positions, not task identities, which matches hasStableIds returning false:
            // after a reload the same position may hold a different task.
            override fun getItemId(position: Int) = position.toLong()
            override fun hasStableIds() = false
        }
    }
}
