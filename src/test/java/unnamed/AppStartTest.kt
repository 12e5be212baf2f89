/*
 * Drives MainActivity under Robolectric through pairing by link, syncing, unpairing, the
 * permission checklist, a shoe-check photo and a location task, and checks both the screen and
 * what the SyncServer holds. Each test starts the activity with start and acts through tap, grant
 * or newIntent, and each of these ends in settle, so assertions read a screen with no work
 * showing. views reads the showing dialog when there is one, else the activity's window, and both
 * tap and texts go through it. The server's url reaches the app only through the sync.url system
 * property, which stop clears after each test.
 */
package unnamed

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.barefootprotocol.app.BarefootSyncApp
import com.barefootprotocol.app.MainActivity
import com.barefootprotocol.app.location.TaskLocationService
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The app as a user meets it: MainActivity against the stand-in sync server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as BarefootSyncApp
    /**
     * Tokens t1 and t2 are known to this server, so links carrying them pair and t9 does not; the
     * property is set while the field is initialised, before any test starts the activity.
     */
    private val server = SyncServer("""{"tokens":["t1","t2"]}""").also { System.setProperty("sync.url", it.url) }
    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() {
        server.stop()
        System.clearProperty("sync.url")
    }

    /**
     * A view intent with the token as a query parameter, the form a pairing link arrives in.
     */
    private fun link(token: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://sync.example/pair?token=$token"))

    private fun start(intent: Intent = Intent()) {
        // setup runs the activity up to resumed; the intent's class is set so even a link intent
        // reaches MainActivity.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()
        settle()
    }

    private fun grant(vararg permissions: String) {
        shadowOf(app).grantPermissions(*permissions)
        // The result is delivered by hand with request code 1 and empty arrays, so the activity
        // can learn of the grant only by reading its permissions again.
        controller.get().onRequestPermissionsResult(1, arrayOf(), intArrayOf())
        settle()
    }

    // The main looper runs the app's work and the server answers on other threads, until the
    // screen shows no work going on.
    private fun settle() = repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        // Busy means a WORKING label is visible or a Sync now button is disabled; then it sleeps
        // 10 ms and idles again, for at most 1000 rounds, after which it returns even if still
        // busy.
        val busy = views().any { it.text.toString() in WORKING || it is Button && it.text.toString() == "Sync now" && !it.isEnabled }
        if (!busy) return
        Thread.sleep(10)
    }

    /**
     * Only a dialog still showing counts, so a dismissed dialog no longer hides the activity's
     * views.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun views(): List<TextView> = ArrayList<TextView>().also { collect(dialog()?.window?.decorView ?: controller.get().window.decorView, it) }

    private fun collect(view: View, out: MutableList<TextView>) {
        // Views not VISIBLE are skipped with all their children, so texts holds only what a user
        // could see; a Button is a TextView and is collected as one.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) out.add(view) else if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun texts() = views().map { it.text.toString() }

    private fun tap(label: String, after: String? = null) {
        val all = views()
        // With after, the search starts at the first view whose text is after, so tap("Allow", "•
        // Camera") clicks the Camera row's Allow rather than the first Allow on screen; an absent
        // after gives -1, which drop refuses.
        val from = if (after == null) 0 else all.indexOfFirst { it.text.toString() == after }
        all.drop(from).first { it is Button && it.text.toString() == label }.performClick()
        settle()
    }

    private fun seed(task: String? = null, check: String? = null, release: String? = null) {
        // Each JSON text given replaces that part of the server's state; a null argument leaves it
        // unchanged.
        task?.let { server.task = Json.parseToJsonElement(it) }
        check?.let { server.check = Json.parseToJsonElement(it) }
        release?.let { server.release = Json.parseToJsonElement(it) }
    }

    private companion object {
        val WORKING = setOf("Checking the pairing\u2026", "Hold still\u2026")
    }

    @Test fun freshInstallShowsThePairingInstructions() {
        start()
        assertTrue(texts().containsAll(listOf("How to pair", "Opened the link and nothing happened?")))
    }

    @Test fun aLinkPairsAnUnknownTokenDoesNotAndASecondLinkAsks() {
        // t9 is unknown, so the instructions stay up with an error; a link while paired asks
        // first, and userPubkey's password shows which token is kept.
        start(link("t9"))
        assertTrue(texts().containsAll(listOf("How to pair", "This pairing token is not known to the server.")))
        controller.newIntent(link("t1"))
        settle()
        assertTrue(texts().containsAll(listOf("Sync now", "Unpair this phone")))
        controller.newIntent(link("t2"))
        settle()
        assertEquals(setOf("Replace pairing", "Keep current pairing"), views().filterIsInstance<Button>().map { it.text.toString() }.toSet())
        tap("Keep current pairing")
        assertEquals("t1", app.cache.userPubkey.value.password)
        controller.newIntent(link("t2"))
        settle()
        tap("Replace pairing")
        assertEquals("t2", app.cache.userPubkey.value.password)
    }

    @Test fun syncNowBringsTheServersStateOrTellsOfflineAndAReleaseLinkOpens() {
        start(link("t1"))
        // The task and release are seeded after pairing, so they reach the screen only through the
        // tapped sync.
        seed("""{"name":"walk","placeName":"The park"}""", null, """{"version":"7.2","url":"https://sync.example/app"}""")
        tap("Sync now")
        assertTrue(texts().containsAll(listOf("Location task", "The park", "Version 7.2 is out", "Synced.")))
        tap("Get the update")
        assertEquals(Uri.parse("https://sync.example/app"), shadowOf(app).nextStartedActivity.data)
        // With the server stopped, the next sync must report offline instead of failing silently.
        server.stop()
        tap("Sync now")
        assertTrue(texts().contains("Offline: the server could not be reached."))
    }

    @Test fun unpairAsksThenKeepsOrUnpairs() {
        start(link("t1"))
        tap("Unpair this phone")
        tap("Keep paired")
        assertTrue(texts().contains("Unpair this phone"))
        tap("Unpair this phone")
        tap("Unpair")
        assertTrue(texts().contains("How to pair"))
        assertEquals(null, app.cache.userPubkey.value.password)
    }

    /**
     * Pairing alone registers t1's push token; granting camera and notifications together turns
     * both rows to ticks.
     */
    @Test fun checklistRowsAskAndTurnDoneAndPushIsRegistered() {
        start(link("t1"))
        assertTrue(server.pushTokens.containsKey("t1"))
        assertTrue(texts().containsAll(listOf("\u2713 Instant alerts", "\u2022 Notifications", "\u2022 Camera")))
        tap("Allow", "\u2022 Camera")
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.toList())
        grant(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(texts().containsAll(listOf("\u2713 Camera", "\u2713 Notifications")))
    }

    @Test fun aShoeCheckPhotoIsTakenAndUploaded() {
        val now = System.currentTimeMillis()
        // The check was issued 60000 ms ago and is due 600000 ms from now, so by the time the
        // screen is read it is expected to show 9 minutes left.
        seed(check = """{"id":"c1","issuedAt":${now - 60000},"dueAt":${now + 600000}}""")
        start(link("t1"))
        assertTrue(texts().containsAll(listOf("Shoe check", "Check waiting", "9 minutes left")))
        // The first tap only asks for the camera permission; after grant, the second tap takes and
        // uploads, and every uploaded photo must carry checkId c1.
        tap("Open the camera")
        assertEquals(Manifest.permission.CAMERA, shadowOf(controller.get()).lastRequestedPermission.requestedPermissions[0])
        grant(Manifest.permission.CAMERA)
        tap("Open the camera")
        assertTrue(texts().contains("Check photos sent to your Keyholder."))
        assertEquals(listOf("c1"), server.photos.values.map { it["checkId"].toString().trim('"') }.distinct())
    }

    @Test fun aLocationTaskFollowsThePlaceUploadsItsPhotoAndCanBeGivenUp() {
        seed("""{"name":"walk","placeName":"The park","latitude":51.5,"longitude":-0.1}""")
        // Permissions are granted before start, so the location service is started at once and the
        // screen waits for a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        start(link("t1"))
        assertEquals(TaskLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(texts().contains("Working out where you are\u2026"))
        // A fix 0.0003 degrees north of the task with 5 m accuracy; the upload is then expected to
        // report distanceM starting at 28. and the task's note.
        app.locationSource!!.setValue(LocationHolder(Location("gps").apply { latitude = 51.5003; longitude = -0.1; accuracy = 5f }))
        settle()
        tap("Open camera")
        val sent = server.photos.values.single().toString()
        assertTrue(sent, sent.contains(""""taskName":"walk","distanceM":28.""") && sent.contains(""""note":"Walking and driving"""))
        tap("Give up on this task")
        // Confirming clears the server's task to JSON null and removes the task from the screen.
        tap("Give up")
        assertEquals(JsonNull, server.task)
        assertFalse(texts().contains("Location task"))
    }
}
