/*
 * Outcome of a sync: a message string resource plus optional detail formatted into it; success is
 * true only for the sync_done message.
 */
package me.telveto.foreground.data.tasks

import android.content.Context
import androidx.annotation.StringRes
import me.telveto.foreground.R

class SyncResult(@StringRes val message: Int, private val detail: String = "") {
    val success get() = message == R.string.sync_done

    fun text(context: Context) = context.getString(message, detail)
}
