/*
 * Checks small value types and adapters whose behaviour turns on a constructor argument. The first
 * test pins equality, hashing and printed forms; the rest build each handler with a kind number
 * and check which branch runs, so a renumbered kind or changed toString fails here. No test shares
 * state with another.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class BasicsTest {
    @Test
    public void valueTypesCompareHashAndPrint() {
        assertEquals(new CameraBackendId("0"), new CameraBackendId("0"));
        assertNotEquals(new CameraBackendId("0"), new CameraBackendId("1"));
        // Prints like a Kotlin data class: class name, then each field as name=value.
        assertEquals("CameraBackendId(value=0)", new CameraBackendId("0").toString());

        Note note = new Note("Sent", StatusLevel.Good);
        assertEquals(note, new Note("Sent", StatusLevel.Good));
        assertNotEquals(note, new Note("Sent", StatusLevel.Bad));
        assertEquals(note.hashCode(), new Note("Sent", StatusLevel.Good).hashCode());
        assertEquals("Note(text=Sent, kind=Good)", note.toString());

        // 0 prints Normal, 1 Italic, and any other value, such as 5, Invalid.
        assertEquals("Normal", new FontStyleValue(0).toString());
        assertEquals("Italic", new FontStyleValue(1).toString());
        assertEquals("Invalid", new FontStyleValue(5).toString());
        assertEquals(new FontStyleValue(1), new FontStyleValue(1));

        assertEquals(new SpacingValue(8f), new SpacingValue(8f));
        assertEquals(new SpacingValue(8f).hashCode(), new SpacingValue(8f).hashCode());
        assertNotEquals(new SpacingValue(8f), new SpacingValue(4f));

        RelativeCurveTo curve = new RelativeCurveTo(1f, 2f, 3f, 4f);
        assertEquals(curve, new RelativeCurveTo(1f, 2f, 3f, 4f));
        assertNotEquals(curve, new RelativeCurveTo(1f, 2f, 3f, 5f));
        // A data class hash is Arrays.hashCode without its leading 31^4.
        assertEquals(Arrays.hashCode(new float[] {1f, 2f, 3f, 4f}) - 923521, curve.hashCode());
        // The printed name differs from the class name; the test pins it as it is.
        assertEquals("RelativeReflectiveCurveTo(dx1=1.0, dy1=2.0, dx2=3.0, dy2=4.0)", curve.toString());

        FeatureGroup group = new FeatureGroup();
        assertEquals(new SupportedFeature(group), new SupportedFeature(group));
        assertNotEquals(new SupportedFeature(group), new SupportedFeature(new FeatureGroup()));
        // Features over the same group are equal and over different groups are not, and a
        // feature's hash equals its group's hash.
        assertEquals(group.hashCode(), new SupportedFeature(group).hashCode());
        assertEquals("Supported(resolvedFeatureGroup=" + group + ")", new SupportedFeature(group).toString());

        assertEquals(7, new ErrorWithCode(7, "failed", null).code);
    }

    @Test
    public void mappersAccessorsAndConditions() {
        // Kind 0 applies the function to the boxed double: 1.5 * 2 = 3.0.
        assertEquals(3.0, new DoubleMapper(0, v -> (Double) v * 2).applyAsDouble(1.5), 0.0);

        IntrinsicNode node = new IntrinsicNode() {
            public int extentFor(int size) { return size + 1; }
            public int crossExtentFor(int size) { return size * 2; }
        };
        // Kinds 0 to 3 give extentFor(10) = 11 and kind 4 gives crossExtentFor(10) = 20.
        for (int kind = 0; kind < 4; kind++) {
            assertEquals(11, new IndexedAccessor(10, kind).invoke(node));
        }
        assertEquals(20, new IndexedAccessor(10, 4).invoke(node));

        ThresholdState state = new ThresholdState(2);
        ThresholdCondition below = new ThresholdCondition(state, 0);
        ThresholdCondition positive = new ThresholdCondition(state, 1);
        // As constructed, kind 0 is true and kind 1 false; setting current to 2 swaps the two
        // results.
        assertEquals(true, below.evaluate());
        assertEquals(false, positive.evaluate());
        state.current.set(2);
        assertEquals(false, below.evaluate());
        assertEquals(true, positive.evaluate());
    }

    @Test
    public void resultHandlerForwardsOrConvertsAndFinishes() {
        ResultSink sink = new ResultSink();
        // Kind 0 passes the event's payload to the sink, sets DEFAULT_MARKER and returns Unit.
        assertSame(kotlin.Unit.INSTANCE, new ResultHandler(sink, 0).apply(new ResultEvent("payload")));
        assertSame(ResultMarkers.DEFAULT_MARKER, sink.marker);

        ResultStream stream = new ResultStream(Arrays.asList(1, 2));
        // Kind 1 adds the stream's items as one list after the payload and finishes the stream.
        new ResultHandler(sink, 1).invoke(stream);
        assertEquals(Arrays.asList("payload", Arrays.asList(1, 2)), sink.values);
        assertTrue(stream.finished);
        // Conversion runs before finish, so a finished stream is refused.
        assertThrows(IllegalStateException.class, () -> new ResultHandler(sink, 2).apply(stream));
    }

    @Test
    public void dispatchingHandlerPicksResolverByKind() {
        Spec primarySpec = new Spec();
        Spec fallbackSpec = new Spec();
        Func1 shout = name -> name + "!";
        DispatchingHandler primary = new DispatchingHandler(0, new PrimaryResolver(primarySpec));
        DispatchingHandler fallback = new DispatchingHandler(1, new FallbackResolver(fallbackSpec));
        // Both resolvers call the given function on the name; getSpec casts the resolver by kind,
        // so kind 1 with a PrimaryResolver fails only when getSpec is called.
        assertEquals("font!", primary.resolve("font", shout, null));
        assertSame(primarySpec, primary.getSpec());
        assertEquals("font!", fallback.resolve("font", shout, null));
        assertSame(fallbackSpec, fallback.getSpec());
        assertThrows(ClassCastException.class, () -> new DispatchingHandler(1, new PrimaryResolver(primarySpec)).getSpec());
    }

    @Test
    public void consumerAdapterSubmitsRecordsOrHandsStateOn() {
        RequestOwner owner = new RequestOwner();
        RequestDispatcher dispatcher = new RequestDispatcher(owner);
        PendingRequest first = new PendingRequest();
        PendingRequest second = new PendingRequest();
        // Kind 0 queues the request without making it pending; kind 1 queues it and also makes it
        // pending, so both end up queued in order.
        new ConsumerAdapter(dispatcher, 0).accept(first);
        assertNull(owner.pendingRequest);
        new ConsumerAdapter(dispatcher, 1).accept(second);
        assertSame(second, owner.pendingRequest);
        assertEquals(List.of(first, second), List.copyOf(dispatcher.queue));
        assertThrows(IllegalStateException.class, () -> new ConsumerAdapter(dispatcher, 1).accept(first));

        SessionState state = new SessionState();
        // Kind 2 takes a session state and stores it on the dispatcher instead of queuing.
        new ConsumerAdapter(dispatcher, 2).accept(state);
        assertSame(state, dispatcher.state);
    }

    @Test
    public void readyCheckAndLogTag() {
        // Both values are constants, pinned here so that a change to either one is noticed.
        assertTrue(ReadyCheck.READY);
        assertEquals("WM-BrdcstRcvrCnstrntTrc", ConstraintTrackerLog.TAG);
    }
}
