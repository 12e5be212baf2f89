/*
 * Tests of CaseLambda, each building it with a different argument list and driving its invoke
 * through call(). call() hands invoke the current continuation the way a coroutine builder does,
 * so a block that finishes at once returns its value, and one that suspends resumes the caller
 * later. start() launches call UNDISPATCHED, so the block runs to its first suspension before
 * start returns. settle() yields so the runBlocking loop can process resumes posted by state
 * changes. failure() runs a block and returns what it threw, or null if it finished normally.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.location.Location
import android.view.View
import com.barefootprotocol.app.BarefootSyncApp
import com.barefootprotocol.app.data.GeoTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** CaseLambda's nine blocks, each run through its invoke as a coroutine builder runs it. */
@RunWith(RobolectricTestRunner::class)
class CaseLambdaTest {
    /**
     * The application object under test, which TaskViewModel and the token cache take.
     */
    private val app = RuntimeEnvironment.getApplication() as BarefootSyncApp

    /**
     * invoke returns either the block's result or the suspension marker.
     * suspendCoroutineUninterceptedOrReturn passes the result straight through, or waits until the
     * continuation is resumed.
     */
    private suspend fun call(lambda: CaseLambda, receiver: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { lambda.invoke(receiver, it) }

    /**
     * By default the launching scope is passed as the receiver.
     */
    private fun CoroutineScope.start(lambda: CaseLambda, receiver: Any? = this) = launch(start = UNDISPATCHED) { call(lambda, receiver) }

    /**
     * Five yields give each state change a few turns of the event loop to reach the running block.
     */
    private suspend fun settle() = repeat(5) { yield() }

    /**
     * Wrapping runBlocking in runCatching turns a thrown exception into the return value and a
     * normal finish into null.
     */
    private fun failure(block: suspend CoroutineScope.() -> Unit) = runCatching { runBlocking(block = block) }.exceptionOrNull()

    /**
     * Saves the token to the cache, then gives a fresh TaskViewModel a task at 51.5, -0.1 and a
     * GPS fix slightly north of it with 10 m accuracy. It runs the photo block to completion and
     * returns the status Note it leaves.
     */
    private fun photo(token: String?): Any? {
        app.cache.save(token)
        val vm = TaskViewModel(app)
        vm.task.value = GeoTask("park", latitude = 51.5, longitude = -0.1)
        vm.locationSource.state.value = LocationHolder(Location("gps").apply { latitude = 51.5009; longitude = -0.1; accuracy = 10f })
        runBlocking { call(CaseLambda(vm, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), null), this) }
        // After the block returns, both the busy flag and the uploading flag must be cleared.
        assertFalse(vm.busy.value as Boolean || vm.uploading.value as Boolean)
        return vm.status.value
    }

    @Test fun case4StampsSavesUploadsAndReports() {
        // The server accepts only token t1. sync.url is cleared in finally so that later tests
        // never see this server's address.
        val server = SyncServer("""{"tokens":["t1"]}""")
        System.setProperty("sync.url", server.url)
        try {
            assertEquals(Note("Sent to your Keyholder, and saved to your gallery.", StatusLevel.Good), photo("t1"))
            val sent = server.photos.values.single().toString()
            // The uploaded JSON must carry the task name and the computed distance field.
            assertTrue(sent, sent.contains(""""taskName":"park","distanceM":90.07"""))
            // An unknown token still saves the photo but reports the server's rejection as Bad,
            // and a null token only saves, so only the first call adds to server.photos.
            assertEquals(Note("Saved to your gallery, but not sent: This pairing token is not known to the server.", StatusLevel.Bad), photo("t9"))
            assertEquals(Note("Saved to your gallery.", StatusLevel.Good), photo(null))
            assertEquals(1, server.photos.size)
        } finally {
            server.stop()
            System.clearProperty("sync.url")
        }
    }

    @Test fun case6EmitsDistinctValuesAndCase1FeedsTheField() = runBlocking {
        val observers = SnapshotGlobals.applyObservers.size
        val state = WritableState(1)
        val seen = ArrayList<Any?>()
        // Case 6 maps state to state/10 and emits only changes. The inputs 1, 5, 12, 13 and 20
        // give 0, 0, 1, 1 and 2, so the sink sees 0, 1, 2. After cancel, the applyObservers count
        // returns to its starting size.
        val job = start(CaseLambda(Func0 { state.value as Int / 10 }, null), object : FlowSink {
            override fun emit(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>) = seen.add(value)
        })
        for (value in listOf(5, 12, 13, 20)) { state.value = value; settle() }
        job.cancel(); settle()
        assertEquals(listOf(0, 1, 2), seen)
        assertEquals(observers, SnapshotGlobals.applyObservers.size)

        // Case 1 copies each new ValueState from source into values and its packed selection into
        // selection. Here both halves of the packed value are 2. The field is released only once
        // the job is cancelled.
        val field = FieldState(TextDelegate(TextStyling(14f, null), DensityInfo(1f), FontResolver()))
        val source = WritableState(ValueState(AnnotatedText("a"), 0L))
        val (values, selection) = WritableState(null) to WritableState(null)
        val run = start(CaseLambda(field, source, values, selection, InputOptions(), null, 1))
        source.value = ValueState(AnnotatedText("ab"), 2L or (2L shl 32)); settle()
        assertSame(source.value, values.value)
        assertEquals(2L or (2L shl 32), selection.value)
        assertFalse(field.released)
        run.cancel(); settle()
        assertTrue(field.released)
    }

    @Test fun case3RepeatsOnTheLifecycle() = runBlocking {
        val seen = ArrayList<Any?>()
        fun lambda(lifecycle: LifecycleOwnerState, state: LifecycleState) =
            CaseLambda(lifecycle, state, FlowSource(flowOf(1, 2)), FlowTarget { seen.add(it) }, null, 3)
        fun run(lifecycle: LifecycleOwnerState, state: LifecycleState) = channelFlow<Any?> { call(lambda(lifecycle, state), this) }
        val lifecycle = LifecycleOwnerState(LifecycleState.CREATED)
        // At CREATED the target STARTED has not been reached, so nothing is collected until the
        // lifecycle moves to RESUMED. DESTROYED then ends the flow and completes the job.
        val job = launch(start = UNDISPATCHED) { run(lifecycle, LifecycleState.STARTED).collect {} }
        settle()
        assertEquals(emptyList<Any>(), seen)
        lifecycle.currentState = LifecycleState.RESUMED; settle()
        assertEquals(listOf(1, 2), seen)
        lifecycle.currentState = LifecycleState.DESTROYED; settle()
        assertTrue(job.isCompleted)
        // An owner that is already DESTROYED returns without collecting, so seen keeps 2 entries,
        // while a target of INITIALIZED is rejected with IllegalArgumentException.
        run(LifecycleOwnerState(LifecycleState.DESTROYED), LifecycleState.CREATED).collect {}
        assertEquals(2, seen.size)
        assertTrue(failure { run(lifecycle, LifecycleState.INITIALIZED).collect {} } is IllegalArgumentException)
    }

    @Test fun case5RunsTheRecomposer() {
        val core = RecomposerCore()
        var inside = false
        // Records whether, while the block runs, the core is in the running set, an ApplyObserver
        // owned by the core is registered, and runnerJob is set. All three are checked as cleared
        // after return.
        val block = Func3 { _, _, _ ->
            inside = (RecomposerCore.runningSet.value as OrderedSet).links.containsKey(core) &&
                SnapshotGlobals.applyObservers.any { it is ApplyObserver && it.owner === core } && core.runnerJob != null
        }
        // Every call gets a fresh CaseLambda, so each failure below comes from the core's state
        // and not from a reused lambda.
        val lambda = { CaseLambda(core, block, object : FrameClock {}, null, 5) }
        runBlocking { call(lambda(), this) }
        assertTrue(inside)
        assertTrue((RecomposerCore.runningSet.value as OrderedSet).isEmpty())
        assertFalse(SnapshotGlobals.applyObservers.any { it is ApplyObserver && it.owner === core })
        assertEquals(null, core.runnerJob)
        core.runnerJob = kotlinx.coroutines.Job()
        // runnerJob stays set for the next two checks, yet the messages change. So the shut-down
        // check comes before the running check, and a set closeCause is thrown as itself ahead of
        // both.
        assertEquals("Recomposer already running", failure { call(lambda(), this) }?.message)
        core.state.value = RunnerState.ShutDown
        assertEquals("Recomposer shut down", failure { call(lambda(), this) }?.message)
        core.closeCause = IllegalStateException("closed")
        assertSame(core.closeCause, failure { call(lambda(), this) })
    }

    @Test fun case0PublishesTheSessionUntilCancelled() = runBlocking {
        val holder = SessionHolder()
        var told: InputSession? = null
        // Case 0 hands the new session to the listener and to holder.current while running, and
        // clears holder.current after cancel.
        val job = start(CaseLambda(null, InputSessionHost(View(app)), SessionListener { told = it }, holder, InputOptions(), null, 0))
        assertSame(told, holder.current)
        job.cancel(); settle()
        assertEquals(null, holder.current)
    }

    @Test fun case2BringsTheCaretIntoView() = runBlocking {
        val asked = ArrayList<Rect>()
        val view = object : View(app) {
            override fun requestRectangleOnScreen(rectangle: Rect): Boolean = asked.add(rectangle)
        }
        val delegate = TextDelegate(TextStyling(14f, null), DensityInfo(2f), FontResolver())
        val boxes = listOf(Bounds(0f, 0f, 5f, 9f), Bounds(5f, 0f, 10f, 9f))
        // For each text and packed caret value, the block requests its on-screen rectangle. Caret
        // 0 on "ab" gives the first box, the value (1 shl 32)+2 gives the second box, and empty
        // text gives a 1-pixel-wide rectangle of the default line height.
        for ((text, caret) in listOf("ab" to 0L, "ab" to (1L shl 32) + 2, "" to 0L)) {
            val layout = LayoutHolder(LayoutInfo(ValueState(AnnotatedText(text), 0L), boxes))
            call(CaseLambda(ViewRequester(view), ValueState(AnnotatedText(text), caret), FieldState(delegate), layout, PositionMapper { it }, null, 2), this)
        }
        // The line height is the low 32 bits of the packed default size.
        val line = (TextSizing.defaultSize(delegate.style, delegate.density, delegate.fontResolver) and 0xffffffffL).toInt()
        assertEquals(listOf(Rect(0, 0, 5, 9), Rect(5, 0, 10, 9), Rect(0, 0, 1, line)), asked)
    }

    @Test fun case8ScrollsAndCase7RunsGestures() = runBlocking {
        val scrolled = ArrayList<Float>()
        val logic = ScrollLogic(true, false)
        val session = DragSession(logic, Channel(Channel.UNLIMITED))
        // The offset is packed as (0, y) and the time is y as a Long. end marks the last event of
        // the drag.
        fun delta(y: Float, end: Boolean = false) = DragDelta(ScrollLogic.pack(0f, y), y.toLong(), end)
        // The target records each offset as a float and returns the offset, so the whole delta
        // counts as consumed.
        val target = ScrollTarget { _, offset -> scrolled.add(logic.offsetToFloat(offset)); offset }
        val job = start(CaseLambda(session, logic, ValueRef(delta(1f)), null, 8), target)
        for (event in listOf(delta(2f), delta(3f), delta(4f), delta(5f, true), delta(6f))) session.events.send(event)
        job.join()
        // The expected 1, 5, 9 is the starting delta, then 2+3 and then 4+5 each applied as one
        // scroll. The delta after the end event is never scrolled, while both velocity trackers
        // are fed the four events 2 through 5.
        assertEquals(listOf(1f, 5f, 9f), scrolled)
        assertEquals(listOf(2f, 3f, 4f, 5f), session.trackers.second.points.map { it.first })
        assertEquals(4, session.trackers.first.points.size)

        val pointer = PointerScope()
        val (state, gestures) = WritableState(null) to ArrayList<Any?>()
        // Case 7 passes each pointer event in order to the gesture function and keeps the latest
        // one in state.
        val run = start(CaseLambda(null, pointer, state, GestureConfig(), Func1 { gestures.add(it) }, null, 7))
        pointer.events.send("down"); pointer.events.send("up"); settle()
        assertEquals(listOf("down", "up"), gestures)
        assertEquals("up", state.value)
        run.cancel()
    }
}
