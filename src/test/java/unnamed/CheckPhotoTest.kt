/*
 * Tests of the shoe-check photo path. TaskViewModel.uploadCheckPhoto sends photos to a local
 * SyncServer, saves them through MediaStore and counts failed checks in vm.lock.
 * PhotoUploadCoroutine, given capture configs, submits them to a CaptureController.
 * MotionSensorHolder gathers accelerometer samples between start() and stopAndSummarize(). The
 * tests share the app, a shadow SensorManager, an accelerometer sensor that is registered only
 * where a test needs one, and a blank 64x48 bitmap used as every photo.
 */
package unnamed

import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.provider.MediaStore
import com.barefootprotocol.app.BarefootSyncApp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock
import java.io.IOException
import java.time.Duration

/** The shoe-check photo: its upload (mode 0), its capture request (mode 1) and the motion summary. */
@RunWith(RobolectricTestRunner::class)
class CheckPhotoTest {
    private val app = RuntimeEnvironment.getApplication() as BarefootSyncApp
    /**
     * The shadow lets tests register sensors and push events to registered listeners.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)

    @Test fun mode0UploadsSavesAndCountsFailures() {
        val server = SyncServer("""{"tokens":["t1"]}""")
        System.setProperty("sync.url", server.url)
        try {
            app.cache.save("t1")
            val vm = TaskViewModel(app)
            val resolver = shadowOf(app.contentResolver)
            // Writing the MediaStore item at id 2 throws, so one of the saves below fails while
            // its upload still goes through.
            resolver.registerOutputStreamSupplier(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/2")) { throw IOException("full") }
            runBlocking { vm.uploadCheckPhoto(photo, "c1", 0) }
            sensors.addSensor(accelerometer)
            // Only the first upload ran before the accelerometer was added, so only it reports
            // reportsMotion false.
            runBlocking { vm.uploadCheckPhoto(photo, "c1", 1); vm.uploadCheckPhoto(photo, "c2", 0) }
            val sent = server.photos.values.map { p -> listOf("kind", "checkId", "burstIndex", "reportsMotion").joinToString { p[it]!!.jsonPrimitive.content } }
            assertEquals(setOf("check, c1, 0, false", "check, c1, 1, true", "check, c2, 0, true"), sent.toSet())
            assertEquals(2, resolver.insertStatements.size)
            assertEquals(1, ShadowLog.getLogsForTag("TaskApp").size)
            // With every upload accepted, the lock's maximum stays at 2 and its counter at 0.
            assertEquals(2 to 0, vm.lock.maxCount to vm.lock.counter)

            // Switching to the unknown token t9 makes the c3 upload fail, which raises the counter
            // to 1.
            vm.pairing.state.value = PairingInfo("t9")
            runBlocking { vm.uploadCheckPhoto(photo, "c3", 1) }
            assertEquals(1, vm.lock.counter)
            // A failed photo of check 1, older than check 2, leaves the count.
            runBlocking { PhotoUploadCoroutine(photo, 1, "t9", vm, "c1", 1).invoke(this) }
            assertEquals(1, vm.lock.counter)
            // Neither upload under t9 reached the server, so it still holds the earlier 3 photos.
            assertEquals(3, server.photos.size)
        } finally {
            server.stop()
            System.clearProperty("sync.url")
        }
    }

    @Test fun mode1SubmitsToAReadyCameraOrQueues() = runBlocking {
        val controller = CaptureController()
        val camera = PlaceholderCamera()
        val configs = arrayListOf<Any?>(CaptureConfigItem(listOf(SessionSurface(4, 3)), null, 2, listOf<Any>(), null))
        controller.setCamera(UseCaseCamera(camera))
        // With an open camera, the request is submitted at once and the camera's frameNumber
        // becomes 1.
        PhotoUploadCoroutine(configs, 0, 1, null, controller).invoke(this)
        assertEquals(1L, camera.frameNumber)
        camera.open = false
        // With the camera closed, the request waits in pendingRequests. Setting a camera again
        // with it open drains the queue and completes the result with the 4x3 surface.
        PhotoUploadCoroutine(configs, 0, 1, null, controller).invoke(this)
        val queued = controller.pendingRequests.single()
        camera.open = true
        controller.setCamera(UseCaseCamera(camera))
        assertEquals(listOf(4 to 3), queued.result.await().map { it.width to it.height })
        assertTrue(controller.pendingRequests.isEmpty())
    }

    @Test fun motionSensorHolderSumsUpTheSamples() {
        sensors.addSensor(accelerometer)
        val holder = MotionSensorHolder(app)
        // start() registers the holder as a sensor listener, and stopAndSummarize() unregisters
        // it.
        holder.start()
        assertTrue(sensors.hasListener(holder))
        var now = 0L
        // (ms, g along z): still 100-500 counts, 700-900 is too short, 1000 to the end counts.
        for ((at, g) in listOf(0L to 1f, 100L to 1f, 500L to 3f, 600L to 1f, 700L to 1f, 900L to 2f, 1000L to 2f, 1500L to 0f)) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(at - now))
            now = at
            if (g > 0) sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, g * 9.80665f)).build())
        }
        // Gravity by the low-pass filter, in g: 1, 1, 1.4, 1.32, 1.256, 1.4048, 1.52384; the late half is the last two.
        assertEquals(listOf(7, 1500L, 900L, 2, 1.0, 1.5238, 2.0, 0.119), summaryOf(holder.stopAndSummarize()))
        assertFalse(sensors.hasListener(holder))
        // A second stopAndSummarize call still reports the same 7 samples.
        assertEquals(7, holder.stopAndSummarize().samples)

        val idle = MotionSensorHolder(app)
        idle.start()
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        // With no events over 300 ms, only the elapsed time is non-zero.
        assertEquals(listOf(0, 300L, 0L, 0, 0.0, 0.0, 0.0, 0.0), summaryOf(idle.stopAndSummarize()))
    }

    /**
     * Gravity figures are divided by standard gravity to give g, while latePeakMagnitude is
     * compared as it stands. Every float is rounded to 4 decimals.
     */
    private fun summaryOf(s: MotionSummary) = listOf(s.samples, s.elapsedMs, s.stillMs, s.stillRuns) +
        listOf(s.gravityMin / 9.80665f, s.gravityMax / 9.80665f, s.latePeakMagnitude, s.lateGravityRange / 9.80665f).map { Math.round(it * 1e4) / 1e4 }
}
