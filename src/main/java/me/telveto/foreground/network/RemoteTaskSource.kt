/*
 * Sync server contract: sync sends tasks plus the last sync key and gets back a code, status text,
 * tasks and a new key.
 */
package me.telveto.foreground.network

import me.telveto.foreground.data.tasks.Task

class SyncReply(val code: Int, val status: String, val tasks: List<Task>, val syncKey: String?)

interface RemoteTaskSource {
    fun isConfigured(): Boolean

    fun sync(tasks: List<Task>, syncKey: String?): SyncReply
}
