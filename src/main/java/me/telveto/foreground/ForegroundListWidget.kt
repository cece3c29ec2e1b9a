/*
 * Fills each placed home-screen widget with a list whose rows come from WidgetRemoteViewsService.
 * One PendingIntent that opens MainActivity serves as the click template for all rows, and each
 * row merges in its own extras when tapped.
 */
package me.telveto.foreground

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import me.telveto.foreground.tasklist.MainActivity

class ForegroundListWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one intent, and FLAG_MUTABLE lets each
        // row's fill-in intent be merged into it.
        val open = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        for (id in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.list_widget)
            views.setRemoteAdapter(R.id.widgetListView, Intent(context, WidgetRemoteViewsService::class.java))
            views.setPendingIntentTemplate(R.id.widgetListView, open)
            appWidgetManager.updateAppWidget(id, views)
        }
    }
}
