/*
 * A task record and its conversion to and from JSON. toJson starts from the extra attributes kept
 * in udas and overlays the known fields. fromJson reads the known fields and puts every other key
 * into udas, so unrecognised attributes survive a round trip. The companion also parses tag text,
 * sorts by due date and formats dates for display.
 */
package me.telveto.foreground.data.tasks

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

data class Task(
    val uuid: String = UUID.randomUUID().toString(),
    val description: String = "",
    val status: String = PENDING,
    val entry: Long = System.currentTimeMillis(),
    val modified: Long? = null,
    val end: Long? = null,
    val due: Long? = null,
    val wait: Long? = null,
    val project: String? = null,
    val tags: List<String> = emptyList(),
    val priority: String? = null,
    val udas: Map<String, Any> = emptyMap(),
) {
    /**
     * A task is listed when it is pending or waiting and its wait time, if any, has been reached;
     * a wait equal to now counts as reached.
     */
    fun isListed(now: Long) = (status == PENDING || status == WAITING) && (wait == null || wait <= now)

    fun toJson(): JSONObject = JSONObject(udas).apply {
        put("uuid", uuid)
        put("description", description)
        put("status", status)
        // Null dates are left out rather than written as null. Present dates use the
        // second-precision UTC pattern, so milliseconds are lost and a task read back can differ
        // from the one built in memory.
        mapOf("entry" to entry, "modified" to modified, "end" to end, "due" to due, "wait" to wait)
            .forEach { (key, date) -> if (date != null) put(key, utc().format(date)) }
        putOpt("project", project)
        if (tags.isNotEmpty()) put("tags", JSONArray(tags))
        putOpt("priority", priority)
    }

    companion object {
        const val PENDING = "pending"
        const val WAITING = "waiting"
        const val COMPLETED = "completed"
        const val DELETED = "deleted"
        private val KNOWN = setOf("uuid", "description", "status", "entry", "modified", "end", "due", "wait", "project", "tags", "priority")

        /**
         * A new formatter per call means no SimpleDateFormat instance is shared between threads,
         * such as the sync thread and the main thread.
         */
        private fun utc() = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        fun fromJson(json: JSONObject): Task {
            // An absent or empty key gives null, while a present but unparsable string makes parse
            // throw ParseException.
            fun date(key: String) = json.optString(key).takeIf { it.isNotEmpty() }?.let { utc().parse(it)!!.time }
            val tags = json.optJSONArray("tags")
            // Only uuid is required, because getString throws if it is absent. An absent entry
            // falls back to the current time, and an empty project or priority becomes null.
            return Task(
                uuid = json.getString("uuid"),
                description = json.optString("description"),
                status = json.optString("status", PENDING),
                entry = date("entry") ?: System.currentTimeMillis(),
                modified = date("modified"),
                end = date("end"),
                due = date("due"),
                wait = date("wait"),
                project = json.optString("project").ifEmpty { null },
                tags = (0 until (tags?.length() ?: 0)).map { tags!!.getString(it) },
                priority = json.optString("priority").ifEmpty { null },
                udas = json.keys().asSequence().filter { it !in KNOWN }.associateWith { json.get(it) },
            )
        }

        /**
         * Splits on runs of whitespace or commas and drops empty parts, so " a, b  c," gives [a,
         * b, c].
         */
        fun parseTags(text: String) = text.split(Regex("[\\s,]+")).filter { it.isNotEmpty() }

        /**
         * Stable ascending sort by due date, with undated tasks placed last.
         */
        fun sortByDue(tasks: List<Task>) = tasks.sortedWith(compareBy(nullsLast()) { it.due })

        /**
         * Display format in the device's default time zone, unlike the UTC storage format.
         */
        fun format(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(millis)
    }
}
