/*
 * Asks every placed list widget to reload its rows by marking the list view's data as changed for
 * all ForegroundListWidget ids, which makes the row factory run onDataSetChanged.
 */
package me.telveto.foreground

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

class ForegroundListWidgetUpdater(private val context: Context) {
    fun update() {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, ForegroundListWidget::class.java))
        manager.notifyAppWidgetViewDataChanged(ids, R.id.widgetListView)
    }
}
