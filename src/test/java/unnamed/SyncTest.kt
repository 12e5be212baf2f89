/*
 * Exercises the sync client, push-token registration and photo upload over real HTTP on the
 * loopback interface. Each test steers the clients through the sync.url system property. It points
 * them at the scripted SyncServer, at a bare responder that answers only with a chosen status, or
 * at a port with no listener. The scripted server knows one token, t1, with a task, a check and a
 * release. It records push tokens, uploads and committed photo metadata for the assertions.
 */
package unnamed

import android.graphics.Bitmap
import com.barefootprotocol.app.BarefootSyncApp
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.net.ServerSocket

/** SyncClient, PushTokenRegistrar and PhotoSubmitter against the stand-in sync server. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val server = SyncServer(
        """{"tokens":["t1"],"task":{"name":"park","placeName":"The park","latitude":51.5,"longitude":-0.1},
           "check":{"id":"c1","issuedAt":1,"dueAt":2},"release":{"version":"2.0","url":"http://127.0.0.1/app.apk"}}"""
    )

    // A bare responder: answers with the status its path names and no body, after running onHit.
    @Volatile private var onHit = {}
    private val bare = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            ex.requestBody.readAllBytes()
            onHit()
            // The request path picks the status, so /404 answers 404. The -1 sends that status
            // with no response body.
            ex.sendResponseHeaders(ex.requestURI.path.drop(1).toInt(), -1)
            ex.close()
        }
        start()
    }
    private val bareUrl = "http://127.0.0.1:${bare.address.port}"
    /**
     * Binding port 0 picks a free port, and closing it at once leaves nothing listening there, so
     * requests to this URL fail to connect.
     */
    private val deadUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/api/android"
    private val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)

    @Before fun pointAtServer() {
        System.setProperty("sync.url", server.url)
    }

    @After fun stop() {
        server.stop()
        bare.stop(0)
        // Clearing the property keeps one test's URL from leaking into the next.
        System.clearProperty("sync.url")
    }

    /**
     * The cast fails the test outright when the result is not a Failed.
     */
    private fun failure(result: SyncResult<*>) = (result as SyncResult.Failed).error

    private suspend fun upload(token: String = "t1") =
        PhotoSubmitter.uploadPhoto(token, photo, "park", 12.5, true, "hi", "check", "c1", 0, true)

    private fun assertError(result: UploadResult, message: String, permanent: Boolean) {
        assertEquals(message, (result as UploadError).message)
        assertEquals(permanent, result.permanent)
    }

    @Test fun testSyncPairsFailsOrIsOffline() = runBlocking {
        assertEquals("The park", (SyncClient.testSync("t1") as SyncResult.Paired).data.task!!.placeName)
        assertEquals("This pairing token is not known to the server.", failure(SyncClient.testSync("t2")))
        // Only the start of each message is checked. 418 has no wording of its own and is expected
        // to get the generic refusal text.
        for ((code, start) in listOf(401 to "This phone", 404 to "That lock", 503 to "The server is", 418 to "The server refused")) {
            System.setProperty("sync.url", "$bareUrl/$code")
            assertTrue(failure(SyncClient.testSync("t1")).startsWith(start))
        }
        System.setProperty("sync.url", deadUrl)
        // An unreachable server is reported as Offline, not as a Failed with a message.
        assertTrue(SyncClient.testSync("t1") is SyncResult.Offline)
    }

    @Test fun syncDecodesTheState() = runBlocking {
        val state = (SyncClient.sync("t1", "sync", JsonObject(emptyMap())) as SyncResult.Paired).data
        // The seed task gives a latitude and longitude but no shoesOffInPublic, which is expected
        // to decode as false.
        assertTrue(state.success && state.task!!.hasLocation() && !state.task!!.shoesOffInPublic)
        assertEquals(1L, state.check!!.issuedAt)
        assertEquals("2.0", state.release!!.version)
        // A 200 with an empty body cannot be decoded and is expected to become the
        // unreadable-response failure.
        System.setProperty("sync.url", "$bareUrl/200")
        assertEquals("The server sent something this app could not read.", failure(SyncClient.sync("t1", "sync", JsonObject(emptyMap()))))
    }

    @Test fun registersThePushToken() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BarefootSyncApp
        // With no saved pairing token there is nothing to register, so the call returns false.
        // With t1 saved, the server stores the value registerForPush returns under that token. The
        // unknown t2 is refused.
        assertFalse(PushTokenRegistrar.fetchAndRegisterToken(app))
        app.cache.save("t1")
        assertTrue(PushTokenRegistrar.fetchAndRegisterToken(app))
        assertEquals(PushTokenRegistrar.registerForPush(), server.pushTokens["t1"])
        app.cache.save("t2")
        assertFalse(PushTokenRegistrar.fetchAndRegisterToken(app))
    }

    @Test fun uploadsAndCommitsAPhoto() = runBlocking {
        assertSame(UploadSuccess, upload())
        // One upload leaves exactly one committed photo. Its key also indexes the raw upload
        // bytes, which must be more than 100.
        val (key, data) = server.photos.entries.single()
        assertTrue(server.uploads.getValue(key).size > 100)
        assertEquals(
            """{"key":"$key","kind":"check","checkId":"c1","burstIndex":0,"taskName":"park","distanceM":12.5,"verified":true,"note":"hi","reportsMotion":true}""",
            data.toString()
        )
        server.photos.clear()
        // A blank task name, a null distance, an empty note and null check fields leave only key,
        // kind and verified in the committed metadata.
        assertSame(UploadSuccess, PhotoSubmitter.uploadPhoto("t1", photo, " ", null, false, "", "task", null, null, true))
        assertEquals(setOf("key", "kind", "verified"), server.photos.values.single().keys)
    }

    @Test fun uploadFailures() = runBlocking {
        // Each step changes one setting, and later steps keep it. permanent is expected to be true
        // for exactly the three failures where a connection did not get through, and false for the
        // rest.
        assertError(upload("t2"), "This pairing token is not known to the server.", false)
        System.setProperty("sync.url", "$bareUrl/200")
        assertError(upload(), "The server could not prepare the upload.", false)
        System.setProperty("sync.url", deadUrl)
        assertError(upload(), "No connection.", true)
        System.setProperty("sync.url", server.url)
        server.maxBytes = 100
        // A 100-byte limit rejects the photo. Both sizes are under a megabyte, and the message
        // shows each as 0MB.
        assertError(upload(), "The photo is 0MB even recompressed; the limit is 0MB.", false)
        server.maxBytes = 0
        server.slotMillis = 0
        assertTrue((upload() as UploadError).message.startsWith("S3 refused the signed upload."))
        server.uploadUrl = deadUrl
        assertError(upload(), "The upload could not reach the server.", true)
        server.uploadUrl = "$bareUrl/403"
        assertError(upload(), "The upload was rejected (403).", false)
        server.uploadUrl = "$bareUrl/204"
        assertError(upload(), "No photo arrived under that key.", false)
        // While handling the upload, the bare 204 responder now switches sync.url to the dead
        // port. The upload itself gets its success status, but the confirmation that follows
        // cannot connect.
        onHit = { System.setProperty("sync.url", deadUrl) }
        assertError(upload(), "The photo uploaded but the confirmation did not get through. Try sending again.", true)
    }
}
