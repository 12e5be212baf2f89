/*
 * Runs Android-facing pieces under Robolectric: parcel encoding of two parcelable types, a binder
 * stub's transaction dispatch, unsigned number text output, a network constraint tracker driven by
 * shadow connectivity callbacks, and the search view's dropdown placement. roundTrip walks each
 * parcel field by field before decoding it, so the tests check both which fields were written and
 * what reads back. The network test runs the tracker's flow in a coroutine and fires the
 * registered callback directly. The search test calls the layout listener itself instead of laying
 * out a window.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.ShapeDrawable
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Binder
import android.os.Parcel
import android.view.View
import androidx.appcompat.widget.SearchView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class PlatformTest {
    /**
     * The Robolectric application supplies the system services, the PendingIntent and the
     * SearchView.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** Writes the parcelable, then lists its field ids and reads it back with its CREATOR. */
    private fun <T> roundTrip(value: SafeParcelBase, creator: android.os.Parcelable.Creator<T>, ids: MutableList<Int>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // readObjectHeader returns the end position of the object. Each field before it starts
        // with a header int whose low 16 bits are the field id, and readSize gives the payload
        // length to skip.
        val end = ParcelReader.readObjectHeader(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            ids.add(header and 65535)
            parcel.setDataPosition(ParcelReader.readSize(parcel, header) + parcel.dataPosition())
        }
        // The parcel is rewound so the CREATOR decodes from the object header again.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    }

    @Test
    fun parcelsRoundTrip() {
        val ids = mutableListOf<Int>()
        val list = roundTrip(StringListParcelable("tag", arrayListOf("a", "b")), StringListParcelable.CREATOR, ids)
        assertEquals(listOf("a", "b"), list.strings)
        assertEquals("tag", list.tag)
        ids.clear()
        // With a null list only one field, id 2, is written, and the list reads back as null, not
        // as an empty list.
        assertEquals(null, roundTrip(StringListParcelable("t", null), StringListParcelable.CREATOR, ids).strings)
        assertEquals(listOf(2), ids)

        val binder = Binder()
        val intent = PendingIntent.getActivity(context, 0, Intent("x"), PendingIntent.FLAG_IMMUTABLE)
        ids.clear()
        // Five values go in but only four field ids come out, and serviceBinder reads back as
        // null. The callback is expected to come back as the very same Binder object.
        val request = roundTrip(PendingIntentRequest(7, binder, null, intent, "pkg"), PendingIntentRequest.CREATOR, ids)
        assertEquals(listOf(1, 2, 4, 6), ids)
        assertEquals(7, request.version)
        assertSame(binder, request.callback)
        assertEquals(null, request.serviceBinder)
        assertEquals(intent, request.pendingIntent)
        assertEquals("pkg", request.packageName)
    }

    @Test
    fun callbackStubDispatchesTransactions() {
        val seen = mutableListOf<Any>()
        val stub = object : FusedLocationCallbackStub() {
            override fun onLocationAvailability(availability: LocationAvailabilityInfo) { seen.add(availability) }
            override fun onFlushComplete() { seen.add("flush") }
        }
        fun send(code: Int, vararg values: SafeParcelBase?): Boolean {
            val data = Parcel.obtain()
            // The interface token must match the descriptor the stub checks before it dispatches.
            data.writeInterfaceToken("com.google.android.gms.location.internal.IFusedLocationProviderCallback")
            // Each parcelable argument is preceded by 1 when present or 0 when null; a null writes
            // nothing more.
            values.forEach { if (it == null) data.writeInt(0) else { data.writeInt(1); it.writeToParcel(data, 0) } }
            return stub.transact(code, data, null, 0)
        }
        // Codes 1 and 2 are handled, and they leave exactly the availability object and then one
        // "flush" entry in seen. Code 3 is not handled, so transact returns false and records
        // nothing.
        assertTrue(send(1, LocationAvailabilityInfo(), null))
        assertTrue(send(2, LocationResultInfo()))
        assertFalse(send(3))
        assertTrue(seen[0] is LocationAvailabilityInfo)
        assertEquals(listOf("flush"), seen.drop(1))
    }

    @Test
    fun unsignedSerializerParts() {
        // The test expects isPrimitiveDescriptor to accept these four descriptors and to reject
        // the library's built-in Int and Long descriptors.
        assertTrue(listOf(IntValueSerializer.descriptor, LongValueSerializer.descriptor, ByteValueSerializer.descriptor,
            ShortValueSerializer.descriptor).all { SerializerDescriptors.isPrimitiveDescriptor(it) })
        assertFalse(SerializerDescriptors.isPrimitiveDescriptor(kotlinx.serialization.serializer<Int>().descriptor))
        assertFalse(SerializerDescriptors.isPrimitiveDescriptor(kotlinx.serialization.serializer<Long>().descriptor))
        for (quoted in listOf(false, true)) {
            val sink = TextSink()
            val writer = UnsignedTextWriter(sink, quoted)
            // Passing -1 at each width checks that the writer treats the value as unsigned. The
            // outputs are 2^8 − 1, 2^16 − 1, 2^32 − 1 and 2^64 − 1, written back to back with no
            // separator, each wrapped in quotes in quoted mode.
            writer.writeUnsignedByte(-1); writer.writeUnsignedShort(-1); writer.writeUnsignedInt(-1); writer.writeUnsignedLong(-1)
            val q = if (quoted) "\"" else ""
            assertEquals(listOf("255", "65535", "4294967295", "18446744073709551615").joinToString("") { q + it + q }, sink.toString())
        }
    }

    @Test
    fun networkConstraintTracksCallbacks() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val tracker = NetworkConstraintTracker(manager)
        val request = NetworkRequest.Builder().build()
        // hasConstraint is expected to be true when the spec carries a request or requires
        // CONNECTED, and false when it has neither.
        assertTrue(tracker.hasConstraint(WorkSpecEntry(ConstraintSpec(request, NetworkRequirement.NOT_REQUIRED))))
        assertTrue(tracker.hasConstraint(WorkSpecEntry(ConstraintSpec(null, NetworkRequirement.CONNECTED))))
        assertFalse(tracker.hasConstraint(WorkSpecEntry(ConstraintSpec(null, NetworkRequirement.NOT_REQUIRED))))

        val states = mutableListOf<Any?>()
        runBlocking {
            val job = launch { tracker.track(ConstraintSpec(request, NetworkRequirement.CONNECTED)).collect { states.add(it) } }
            // Three yields give the collector time to start the flow, so that it has registered
            // exactly one callback before the callback is fetched.
            repeat(3) { yield() }
            val callback = shadowOf(manager).networkCallbacks.single()
            // Available and then lost should emit true and then false. The final yield lets the
            // collector take the last value before cancelling.
            callback.onAvailable(ShadowNetwork.newInstance(1))
            callback.onLost(ShadowNetwork.newInstance(1))
            yield()
            job.cancel()
            job.join()
        }
        assertEquals(listOf(true, false), states)
        // Cancelling the collector must unregister its callback from the connectivity manager.
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }

    @Test
    fun searchDropdownFollowsAnchor() {
        // The application must declare RTL support, or Android ignores the RTL layout direction
        // set below.
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
        fun layout(icon: Boolean, rtl: Boolean, width: Int): List<Int> {
            val view = SearchView(context, icon)
            view.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            // The dropdown background has padding 8 on the left and 6 on the right, and the search
            // plate has 16 on the left.
            view.mSearchSrcTextView.setDropDownBackgroundDrawable(ShapeDrawable().apply { setPadding(8, 0, 6, 0) })
            view.mSearchPlate.setPadding(16, 0, 0, 0)
            view.mDropDownAnchor.layout(0, 0, width, 10)
            // Called directly, the listener recomputes the dropdown from the anchor that was just
            // laid out.
            SearchViewLayoutListener(view).onLayoutChange(view, 0, 0, 0, 0, 0, 0, 0, 0)
            return listOf(view.mSearchSrcTextView.dropDownHorizontalOffset, view.mSearchSrcTextView.dropDownWidth)
        }
        // The expected values fit offset = 16 − 8 = 8 and width = 300 + 8 + 6 − 16 = 298. When
        // iconified, both shift by 40, to −32 and 338. In RTL the offset is −8, the background's
        // left padding negated, and the width stays the same.
        assertEquals(listOf(8, 298), layout(false, false, 300))
        assertEquals(listOf(-32, 338), layout(true, false, 300))
        assertEquals(listOf(-8, 298), layout(false, true, 300))
        // An anchor 1 pixel wide gives 0 and -2, numbers that the formula above does not produce.
        assertEquals(listOf(0, -2), layout(true, false, 1))
    }
}
