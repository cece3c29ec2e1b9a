/*
 * Checks the home-screen list widget. A shadow AppWidgetManager counts data-change notices for the
 * widget's list view. The test then checks that completing a task sends a notice and that the
 * remote views factory lists only open tasks. It also checks that tapping a row's fill-in intent
 * opens that task's detail.
 */
package me.telveto.foreground

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.Resources
import android.widget.FrameLayout
import android.widget.TextView
import com.android.internal.widget.IRemoteViewsFactory
import me.telveto.foreground.tasklist.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetTest.RecordingAppWidgetManager::class])
class WidgetTest {
    /** Records the data changes that the app tells the placed widgets of. */
    @Implements(AppWidgetManager::class)
    class RecordingAppWidgetManager : ShadowAppWidgetManager() {
        /**
         * Adds one per widget id in each notice aimed at the list view.
         */
        var changed = 0

        @Implementation
        protected fun notifyAppWidgetViewDataChanged(ids: IntArray, viewId: Int) {
            if (viewId == R.id.widgetListView) changed += ids.size
        }
    }

    @Test
    fun widgetListsTasksRefreshesAndOpensTheTappedTask() {
        // Shadow.extract returns the recording shadow that @Config installed for the
        // AppWidgetManager instance.
        val widgets = org.robolectric.shadow.api.Shadow.extract<RecordingAppWidgetManager>(AppWidgetManager.getInstance(app()))
        widgets.createWidget(ForegroundListWidget::class.java, R.layout.list_widget)
        val activity = launch().get()
        activity.addTask("Later", due = "2031-01-01", time = "09:00")
        activity.addTask("Sooner", due = "2030-01-01", time = "09:00")
        // A baseline taken after the adds: the assertion below needs notices from adding and at
        // least one more from completing.
        val refreshed = widgets.changed
        activity.card("Later").complete.performClick()
        idle()
        assert(refreshed > 0 && widgets.changed > refreshed)

        val intent = Intent(app(), WidgetRemoteViewsService::class.java)
        // Binds the service directly and reaches its factory through the AIDL stub, as a widget
        // host would.
        val factory = IRemoteViewsFactory.Stub.asInterface(Robolectric.setupService(WidgetRemoteViewsService::class.java).onBind(intent))
        factory.onDataSetChanged()
        // Only "Sooner" remains, because "Later" was completed above.
        assertEquals(1, factory.count)
        val row = factory.getViewAt(0).apply(app(), FrameLayout(app()))
        assertEquals("Sooner", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("2030-01-01 09:00", row.findViewById<TextView>(R.id.due).text.toString())

        // The fill-in intent is held in the row's tag under a framework-internal id, inside a
        // private mFillIntent field, and is read here by reflection.
        val response = row.getTag(Resources.getSystem().getIdentifier("fillInIntent", "id", "android"))
        val fillIn = response.javaClass.getDeclaredField("mFillIntent").apply { isAccessible = true }.get(response) as Intent
        // Merges the fill-in extras into a launch intent, as a widget tap would, and expects the
        // detail screen for that task.
        val opened = launch(Intent(app(), MainActivity::class.java).apply { fillIn(fillIn, 0) }).get()
        assertEquals("Sooner", opened.detail().detailName.text.toString())
    }
}
