/*
 * Tests task rules that need no UI: which tasks are listed and in what order, JSON conversion in
 * Taskwarrior's format, and tag parsing. Each test builds tasks directly and calls the static
 * helpers on Task and TaskViewModel.
 */
package me.telveto.foreground.tasklist

import me.telveto.foreground.data.tasks.Task
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRulesTest {
    @Test
    fun listsPendingTasksNotWaitingByDueWithUndatedLast() {
        val now = 1_000_000L
        val tasks = listOf(
            Task(description = "undated"),
            Task(description = "later", due = now + 20),
            Task(description = "sooner", due = now + 10),
            Task(description = "waiting", wait = now + 1),
            Task(description = "woken", status = Task.WAITING, wait = now),
            Task(description = "done", status = Task.COMPLETED, due = now),
            Task(description = "gone", status = Task.DELETED),
        )
        // Only pending or woken tasks are listed: "waiting" is hidden until now+1, "woken" shows
        // because its wait equals now, and completed and deleted tasks are dropped. Due order puts
        // now+10 before now+20, and undated tasks come after dated ones.
        assertEquals(listOf("sooner", "later", "undated", "woken"), TaskViewModel.listed(tasks, emptyList(), now).map { it.description })
    }

    @Test
    fun jsonUsesTaskwarriorUtcDatesAndKeepsExtraKeys() {
        val json = JSONObject("""{"uuid":"u1","description":"Pay","status":"pending","entry":"20300101T000000Z",
            "due":"20300102T103000Z","tags":["a","b"],"project":"Home","priority":"H","estimate":"2h","annotations":[{"description":"x"}]}""")
        val task = Task.fromJson(json)
        // Dates use Taskwarrior's compact UTC form, so "20300102T103000Z" becomes the epoch
        // milliseconds of that UTC instant.
        assertEquals(1893580200000L, task.due)
        assertEquals(listOf("a", "b"), task.tags)
        // Keys the Task type has no field for, such as "estimate", are kept as user attributes and
        // written back out.
        assertEquals("2h", task.udas["estimate"])
        val back = task.toJson()
        assertEquals("20300102T103000Z", back.getString("due"))
        assertEquals("20300101T000000Z", back.getString("entry"))
        assertEquals("x", (back.get("annotations") as JSONArray).getJSONObject(0).getString("description"))
        // A second round trip must give exactly the same JSON.
        assertEquals(back.toString(), Task.fromJson(JSONObject(back.toString())).toJson().toString())
        // An unset due date is left out of the JSON rather than written as empty.
        assert(!Task(description = "plain").toJson().has("due"))
    }

    @Test
    fun tagsAreSeparatedBySpacesOrCommas() {
        // Spaces and commas both separate tags, runs of either are merged, and surrounding blanks
        // give no empty tags.
        assertEquals(listOf("home", "shop", "later"), Task.parseTags(" home, shop  ,later "))
        assertEquals(emptyList<String>(), Task.parseTags("  "))
    }
}
