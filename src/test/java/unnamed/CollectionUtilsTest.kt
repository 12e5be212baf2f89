/*
 * Robolectric tests of the CollectionUtilsKt helpers and AndroidMotionDurationScale. They cover
 * coroutine launch and context helpers, request bodies and collection utilities, camera rotation
 * and input configuration, the location service, database transactions, node and focus helpers,
 * composed cards and dialogs, and the animation scale. The shared fields are here (a TaskScope on
 * Dispatchers.Unconfined, so blocks that never suspend finish before the launching call returns),
 * seven (a block returning 7) and ran (which records click callbacks in the UI tests in order).
 * suspending() calls one continuation-taking function inside runBlocking.
 */
package unnamed

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.barefootprotocol.app.BarefootSyncApp
import com.barefootprotocol.app.data.ReleaseInfo
import com.barefootprotocol.app.data.ShoeCheck
import com.barefootprotocol.app.location.TaskLocationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.ThreadPoolExecutor
import kotlin.concurrent.thread
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** CollectionUtilsKt's functions, part by part, and AndroidMotionDurationScale. */
@RunWith(RobolectricTestRunner::class)
class CollectionUtilsTest {
    private val app = RuntimeEnvironment.getApplication() as BarefootSyncApp
    private val seven = Action2 { _, _ -> 7 }
    private val here = TaskScope(Dispatchers.Unconfined)
    private val state = IllegalStateException::class.java
    /**
     * One set-up activity per test instance, and show() composes into it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var ran = listOf<Any?>()

    /**
     * The block gets a real continuation. Its direct return value is the result, and otherwise the
     * call waits until that continuation is resumed.
     */
    private fun suspending(block: (ContinuationHandle) -> Any?) = runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { block(it) } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Packs x's raw bits into the high word and y's into the low word. Masking y keeps its sign
     * bits out of the high word.
     */
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun coroutines() {
        // Because seven never suspends and the scope is unconfined, both the startCoroutine job
        // and the launch job are already complete.
        assertTrue(here.startCoroutine(block = seven).isCompleted && launch(here, null, null, seven, 3).isCompleted)
        assertEquals(7, runBlocking { startDeferred(here, EmptyTaskContext.INSTANCE, seven, 3).await() })
        // Blocks sent to Dispatchers.IO run on threads shared with Dispatchers.Default, whose
        // names start with "Default".
        assertTrue((suspending { withTaskContext(Dispatchers.IO, Action2 { _, _ -> Thread.currentThread().name }, it) } as String).startsWith("Default"))
        val job = Job()
        cancelJob(job, null)
        // A context holding an already cancelled Job makes withTaskContext throw instead of
        // running the block.
        assertThrows(Exception::class.java) { suspending { withTaskContext(job, seven, it) } }
        val other = createJob()
        var calls = 0
        other.invokeOnCompletion(false, object : CompletionCallback() { override fun invoke(cause: Throwable?) { calls++ } })
        // The second complete() does not rerun the completion callback, so calls stays 1.
        other.complete()
        other.complete()
        assertEquals(listOf(true, 1), listOf(job.isCancelled, calls))
        // An empty context has no Job, so getJob throws IllegalStateException.
        assertThrows(state) { getJob(EmptyTaskContext.INSTANCE) }
    }

    @Test
    fun helpers() {
        val plain = "hé".toRequestBody(Conversions.toMediaType("text/plain"))
        // "hé" is 3 bytes in UTF-8, since é takes 2, and the charset is appended to the content
        // type. "hi" in UTF-16 is 6 bytes, because Java prefixes a 2-byte byte-order mark.
        assertEquals(listOf("text/plain; charset=utf-8", 3L), listOf(plain.contentType().toString(), plain.contentLength()))
        assertEquals(6L, "hi".toRequestBody(Conversions.toMediaType("text/plain; charset=utf-16")).contentLength())
        val sorted = arrayListOf(1, 3, 5)
        // A found key gives its index. The missing key 4 gives -(insertion point 2) - 1 = -3.
        assertEquals(listOf(1, -3), listOf(binarySearchOf(sorted, 3), binarySearchOf(sorted, 4)))
        val two = listOf(1, 2)
        assertSame(two, two.compactList())
        assertEquals(listOf(listOf(), listOf(1), two, two), listOf(listOf<Any>().compactList(), listOf(1).compactList(), listOfArray(1, 2), arrayListOf(1, 2)))
        // An empty vararg returns the shared EmptyListImpl rather than a new list.
        assertSame(EmptyListImpl.INSTANCE, listOfArray())
        assertSame(CollectionBuilder.EMPTY, buildReadOnly(CollectionBuilder(10)))
        val built = buildReadOnly(CollectionBuilder(10).apply { add(1) })
        // A list already built as read-only cannot be passed through buildReadOnly again.
        assertThrows(UnsupportedOperationException::class.java) { buildReadOnly(built) }
        // A negative difference clamps to 0, and Int.MAX_VALUE minus 1 stays Int.MAX_VALUE.
        assertEquals(listOf(0, 2, Int.MAX_VALUE), listOf(subtractClamped(3, 5), subtractClamped(5, 3), subtractClamped(Int.MAX_VALUE, 1)))
        assertEquals(listOf(listOf(1L, 2L), null), listOf(toLongArray(intArrayOf(1, 2))!!.toList(), toLongArray("x")))
        val bytes = byteArrayOf(1, 2, 3)
        // A null prefix and a prefix longer than the array both give false.
        assertEquals(listOf(true, false, false), listOf(bytes.startsWith(byteArrayOf(1, 2)), bytes.startsWith(null), bytes.startsWith(bytes + 4)))
        assertTrue((createBoundedThreadPool(true) as ThreadPoolExecutor).corePoolSize in 2..4)
    }

    @Test
    fun readOnlyBuilder() {
        val built = buildReadOnly(CollectionBuilder(10).apply { add(1) })
        // Adding, setting, removing through an iterator and clearing each throw.
        val changes = listOf<(MutableList<Any?>) -> Unit>({ it.add(2) }, { it[0] = 2 }, { it.iterator().apply { next() }.remove() }, { it.clear() })
        changes.forEach { change -> assertThrows(UnsupportedOperationException::class.java) { change(built) } }
        assertThrows(UnsupportedOperationException::class.java) { CollectionBuilder.EMPTY.add("x") }
        assertEquals(listOf(listOf(1), listOf()), listOf(built, buildReadOnly(CollectionBuilder(10))))
    }

    @Test
    fun camera() {
        // Sensor 270 with display 90 gives 180 when the last flag is true and 0 when it is false.
        // Surface rotation 3 is 270 degrees, and 4 is out of range.
        assertEquals(listOf(180, 0, 270), listOf(getRelativeImageRotation(270, 90, true), getRelativeImageRotation(270, 90, false), surfaceRotationToDegrees(3)))
        assertThrows(IllegalArgumentException::class.java) { surfaceRotationToDegrees(4) }
        val vga = InputConfigData(640, 480, 35)
        assertEquals(640, createInputConfiguration("0", listOf(vga))!!.width)
        // One config gives a plain configuration with its width, two give a multi-resolution one,
        // and an empty list throws.
        assertTrue(createInputConfiguration("0", listOf(vga, InputConfigData(320, 240, 35)))!!.isMultiResolution)
        assertThrows(state) { createInputConfiguration("0", emptyList()) }
    }

    @Test
    fun location() {
        assertFalse(app.hasLocationPermission())
        startLocationService(app, 51.5, -0.1)
        // Without location permission, no service is started.
        assertNull(shadowOf(app).nextStartedService)
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACTIVITY_RECOGNITION)
        assertTrue(app.hasLocationPermission() && app.hasActivityRecognitionPermission())
        startLocationService(app, 51.5, -0.1)
        val intent = shadowOf(app).nextStartedService
        val service = TaskLocationService::class.java
        assertEquals(listOf(service.name, 51.5), listOf(intent.component!!.className, intent.getDoubleExtra("lat", 0.0)))
        // A fresh holder receives the service's fix once the main looper runs the simulated
        // network location.
        app.locationSource = WritableState(LocationHolder(null))
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { longitude = -0.1 })
        idle()
        assertEquals(-0.1, (app.locationSource!!.value as LocationHolder).current()!!.longitude, 0.0)
        stopLocationService(app)
        assertEquals(service.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun database() {
        // create(null) opens an in-memory database that both wrappers share.
        val sqlite = SQLiteDatabase.create(null)
        val db = Database(sqlite, here, false)
        val compat = Database(sqlite, here, true)
        val inTransaction = Action1 { (it as SQLiteDatabase).inTransaction() }
        // On the test thread this call throws. Run from another thread it returns true from inside
        // the transaction, while the compat wrapper, with transactionHolder set on that thread,
        // throws.
        assertThrows(state) { db.performTransaction(false, true, inTransaction) }
        var answers = listOf<Any?>()
        thread {
            compat.transactionHolder.set(1)
            answers = listOf(db.performTransaction(false, true, inTransaction), runCatching { compat.performTransaction(false, true, inTransaction) }.exceptionOrNull()?.javaClass)
        }.join()
        assertEquals(listOf(true, state), answers)
        assertEquals(true, suspending { db.withTransactionInternal(false, inTransaction, it) })
        assertSame(compat.coroutineScope.context, suspending { compat.coroutineContext(it) })
        // Asking compat for its context while a TransactionElement is already in the caller's
        // context throws.
        assertThrows(state) { runBlocking(TransactionElement()) { suspendCoroutineUninterceptedOrReturn<Any?> { compat.coroutineContext(it) } } }
        sqlite.close()
    }

    @Test
    fun toolkit() {
        // Builds root, then a delegating node with kind bit 0x400, then an active target. The
        // search reaches the active target through the delegate but returns null once the root is
        // detached.
        val active = FocusTarget(FocusState.Active).apply { isAttached = true }
        active.child = FocusTarget(FocusState.Inactive).apply { isAttached = true }
        val branch = DelegatingNode().apply { kindSet = 0x400; aggregateChildKindSet = 0x400; delegate = active }
        val root = FocusTarget(FocusState.Inactive).apply { isAttached = true; child = branch }
        assertSame(active, findNearestFocusTarget(root))
        root.isAttached = false
        assertNull(findNearestFocusTarget(root))
        val last = ModifierNode().apply { kindSet = 4 }
        // The search for mask 4 reaches last while the middle node's own kindSet is 1, and returns
        // null once that kindSet is 2, even though its aggregate still holds bit 4.
        val head = ModifierNode().apply { child = ModifierNode().apply { kindSet = 1; aggregateChildKindSet = 5; child = last } }
        assertSame(last, head.nextNodeWithMask(4))
        head.child.kindSet = 2
        assertNull(head.nextNodeWithMask(4))
        // The box is 100 by 50 at offset (10, 20), so (110, 70) on the far corner counts as inside
        // and 110.5 does not.
        val box = BoundsNode((100L shl 32) or 50L).apply { isAttached = true }
        box.coordinator = NodeChain(box).let { LayoutCoordinator(LayoutNode(it), box, null, 10f, 20f, 100, 50).apply { it.outer = this } }
        assertEquals(listOf(true, false), listOf(box.containsPoint(pack(110f, 70f)), box.containsPoint(pack(110.5f, 70f))))
        // A target never attached reports BoundsRect.ZERO.
        assertSame(BoundsRect.ZERO, FocusTarget(FocusState.Active).getFocusRect())
        // Identity has 1 at indices 0, 5, 10 and 15. A 15-element copy fails the check.
        val identity = FloatArray(16) { if (it % 5 == 0) 1f else 0f }
        assertEquals(listOf(true, false), listOf(identity.isIdentityMatrix, identity.copyOf(15).isIdentityMatrix))
        val shadow = lerp(ShadowSpec(0f, 0xFF000000, pack(0f, 0f)), ShadowSpec(10f, 0xFF0000FF, pack(10f, 20f)), 0.5f)
        // Halfway gives blur 5, offset (5, 10), and a blue channel between 0x00 and 0xFF of 0x80.
        assertEquals(listOf(5f, 0xFF000080, pack(5f, 10f)), listOf(shadow.blur, shadow.color, shadow.offset))
        val bitmap = createImageBitmap(4, 3, 0).bitmap
        assertEquals(listOf(4, 3, true), listOf(bitmap.width, bitmap.height, bitmap.colorSpace!!.isSrgb))
        val menu = MenuBuilder()
        // With no matching activity, nothing is added. After a text/plain PROCESS_TEXT handler is
        // registered, one entry with key 0 appears between two separators.
        addProcessTextItems(menu, app, false, "text", 0L)
        assertTrue(menu.items.isEmpty())
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "p"; name = "p.A" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info)
        addProcessTextItems(menu, app, false, "text", 4L)
        assertEquals(listOf(MenuSeparator.INSTANCE, MenuKey(0), MenuSeparator.INSTANCE), menu.items.map { (it as? MenuEntry)?.key ?: it })
    }

    private fun show(body: (UiComposer) -> Unit): ViewGroup {
        UiComposer.show(activity) { c, _ -> body(c as UiComposer) }
        // Returns the composed content's root group: the first child of the first child of the
        // activity's content view.
        return (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
    }

    /**
     * Reads the first child's background colour as an unsigned 32-bit value so it compares with
     * the Palette constants.
     */
    private fun colour(body: (UiComposer) -> Unit) = (show(body).getChildAt(0).background as ColorDrawable).color.toLong() and 0xffffffffL

    private fun ViewGroup.button() = UiComposer.first(this, Button::class.java)

    /**
     * A filled button with the given label that appends value to ran when clicked.
     */
    private fun button(label: ComposableBlock, value: String) =
        Action2 { c, _ -> Buttons.filled(Func0 { ran += value }, null, true, null, null, null, null, null, label, c as UiComposer, 0, 510) }

    private fun text(value: String) = Action2 { c, _ -> CommonUtils.bodyText(value, null, c as UiComposer, 0) }

    @Test
    fun cardsAndDialog() {
        val alert = listOf(ChecklistItem("", "", false, true, null, null, 0), ChecklistItem("", "", false, false, null, "note", 0))
        val colours = listOf(alert, alert.drop(1), listOf(ChecklistItem("", "", true, true, null, null, 0))).map { items -> colour { StatusSummaryCard(items, EmptyModifier.INSTANCE, it, 0) } }
        // The two-item list gives the alert colour, dropping its first item gives the notice
        // colour, and the single item with its third flag true gives the ok colour.
        assertEquals(listOf(Palette.statusAlert, Palette.statusNotice, Palette.statusOk), colours)
        val check = ShoeCheck("c", System.currentTimeMillis() - 60000, 0)
        val shoe = Action0 { ran += "shoe" }
        assertEquals(Palette.statusAlert, colour { ShoeCheckCard(check, false, shoe, it, 0) })
        // With the second argument false, the button reads "Open the camera" and is disabled. With
        // true, a click runs shoe.
        val disabled = show { ShoeCheckCard(check, false, shoe, it, 0) }.button()
        assertEquals(listOf("Open the camera", false), listOf(disabled.text, disabled.isEnabled))
        show { ShoeCheckCard(check, true, shoe, it, 0) }.button().performClick()
        val release = ReleaseInfo("2.0", "u")
        show { ReleaseInfoCard(release, Action1 { ran += it }, it, 0) }.button().performClick()
        // VersionCard shows the ok colour for true and the notice colour for false.
        assertEquals(listOf(Palette.statusOk, Palette.statusNotice), listOf(true, false).map { up -> colour { VersionCard(up, it, 0) } })
        show { AlertCard(Action0 { ran += "alert" }, it, 0) }.button().performClick()
        val confirm = ComposableBlock(0, button(ButtonLabels.giveUp, "yes"), true)
        show { AppAlertDialog(Action0 {}, confirm, EmptyModifier.INSTANCE, button(ButtonLabels.takePhoto, "no"), text("Title"), text("Text"), Selectors.EMPTY, 0, 0, 0, 0, DialogOptions(), it, 0) }
        // AppAlertDialog shows a real AlertDialog. The confirm block's label becomes the positive
        // button's text, and idle() lets the posted click handlers run.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val yes = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(listOf("Title", "Text", "Give up on this task"), listOf(shadowOf(dialog).title, dialog.findViewById<TextView>(android.R.id.message)!!.text, yes.text).map { it.toString() })
        yes.performClick()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // The callbacks ran in click order, and the release card passed its ReleaseInfo itself.
        assertEquals(listOf("shoe", release, "alert", "yes", "no"), ran)
    }

    @Test
    fun motionDurationScale() {
        val scale = AndroidMotionDurationScale(app)
        // The scale stays 0 until a recomposer scope is set and the looper runs. It then reads
        // animator_duration_scale, 1 by default, and follows changes notified on that setting's
        // URI.
        assertEquals(0f, scale.scaleFactor)
        scale.recomposer = here
        idle()
        assertEquals(1f, scale.scaleFactor)
        Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 2f)
        app.contentResolver.notifyChange(Settings.Global.getUriFor("animator_duration_scale"), null)
        idle()
        assertEquals(2f, scale.scaleFactor)
    }
}
