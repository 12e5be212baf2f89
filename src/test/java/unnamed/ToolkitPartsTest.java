/*
 * Checks several small runtime helpers in isolation. They are a recorder that queues value changes
 * per scope and applies them on flush or on a global snapshot advance, a holder that demands an
 * attached layout state, a size receiver that converts a reported size to pixels, a keyed node
 * factory, the selector lookup by type, and a per-thread shared buffer. request is an empty
 * TrackedScope whose identity serves as the recorder's key.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class ToolkitPartsTest {
    private final TrackedScope request = new TrackedScope() {};

    @Test
    public void changeRecorderAppliesQueuedChangesInOrder() {
        ChangeRecorder recorder = new ChangeRecorder();
        // The callback for a scope is cached, so repeated lookups give the same one until release.
        ValueCallback callback = recorder.callbackFor(request);
        assertSame(callback, recorder.callbackFor(request));
        callback.invoke("a");
        // Changes apply in queue order, so the removal queued after "a" leaves no value once
        // flushed.
        recorder.enqueueRemoval(request);
        recorder.flush();
        assertNull(recorder.mutex.get(request));
        callback.invoke("b");
        recorder.flush();
        assertEquals("b", recorder.mutex.get(request));
        // release drops both the stored value and the cached callback, so the next lookup builds a
        // new callback. clear then ends the recorder's observation.
        recorder.release(request);
        assertNull(recorder.mutex.get(request));
        assertNotSame(callback, recorder.callbackFor(request));
        recorder.clear();
    }

    @Test
    public void changeRecorderStopsSeeingAppliesAfterClear() {
        ChangeRecorder recorder = new ChangeRecorder();
        recorder.callbackFor(request).invoke("a");
        // A global snapshot advance is expected to apply the queued value without an explicit
        // flush. After clear, the same advance leaves the new value unapplied.
        SnapshotGlobals.advanceGlobal(SnapshotGlobals.defaultAction);
        assertEquals("a", recorder.mutex.get(request));
        recorder.clear();
        recorder.callbackFor(request).invoke("b");
        SnapshotGlobals.advanceGlobal(SnapshotGlobals.defaultAction);
        assertNull(recorder.mutex.get(request));
    }

    @Test
    public void subcomposeStateHolderRequiresAnAttachedState() {
        SubcomposeStateHolder holder = new SubcomposeStateHolder();
        // requireState throws this message until a state is assigned, then returns that state as
        // is.
        IllegalStateException e = assertThrows(IllegalStateException.class, holder::requireState);
        assertEquals("SubcomposeLayoutState is not attached to SubcomposeLayout", e.getMessage());
        holder.state = new LayoutNodeState();
        assertSame(holder.state, holder.requireState());
    }

    @Test
    public void layoutSizeReceiverStoresReportedSizeInPixels() {
        MutableValue size = new MutableValue(null);
        SizeModifierElement element = (SizeModifierElement) new LayoutSizeReceiver(new DensityInfo(2.0f), size, 0)
                .invoke((Func0) () -> null);
        // The packed size holds 10.5 in the high 32 bits and 20.0 in the low 32 bits, as raw float
        // bits. At density 2 the receiver stores 21 and 40 as whole pixels, packed the same way.
        long dp = ((long) Float.floatToRawIntBits(10.5f) << 32) | Float.floatToRawIntBits(20.0f);
        element.receiver.invoke(new PackedSize(dp));
        assertEquals((21L << 32) | 40L, ((IntSizeValue) size.getValue()).packed);
    }

    @Test
    public void elementNodeFactoryKeysItsNodes() {
        InteractionKey first = new InteractionKey();
        InteractionKey second = new InteractionKey();
        KeyedNode node = (KeyedNode) new ElementNodeFactory(first).create();
        assertSame(first, node.key);
        // update swaps the key on an existing node instead of creating a new one, and factories
        // are equal exactly when their keys are.
        new ElementNodeFactory(second).update(node);
        assertSame(second, node.key);
        assertEquals(new ElementNodeFactory(first), new ElementNodeFactory(first));
        assertNotEquals(new ElementNodeFactory(first), new ElementNodeFactory(second));
    }

    @Test
    public void valueSelectorsSelectByType() {
        ScopeContext context = new ScopeContext();
        ScopeValues values = (ScopeValues) context.get(ValueSelectors.KEY);
        SelectorType[] types = SelectorType.values();
        // Selection depends on SelectorType's declaration order, so reordering its constants
        // breaks these indices. Some types return one of the context's selectors as is, one
        // returns an empty selector and one the default source. Types 5, 8 and 10 build a
        // ScaleSelector that copies some corners from a context selector and sets the rest to the
        // shared zero shape.
        assertSame(values.selectorH, ValueSelectors.select(types[0], context));
        assertSame(values.selectorB, ValueSelectors.select(types[14], context));
        assertSame(Selectors.EMPTY, ValueSelectors.select(types[6], context));
        assertSame(SelectorSource.DEFAULT, ValueSelectors.select(types[13], context));
        ShapeToken zero = DefaultTextStyles.shapeDefault;
        ScaleSelector top = (ScaleSelector) ValueSelectors.select(types[5], context);
        assertSame(values.selectorA.topEnd, top.topEnd);
        assertSame(zero, top.bottomEnd);
        ScaleSelector end = (ScaleSelector) ValueSelectors.select(types[8], context);
        assertSame(values.selectorD.topEnd, end.topEnd);
        assertSame(zero, end.bottomStart);
        ScaleSelector start = (ScaleSelector) ValueSelectors.select(types[10], context);
        assertSame(values.selectorD.topStart, start.topStart);
        assertSame(zero, start.topEnd);
    }

    @Test
    public void sharedPoolsGiveOneBufferPerThread() throws Exception {
        // Repeated calls on one thread return the same buffer, and another thread gets its own.
        ObjectVector buffer = SharedPools.obtainSharedBuffer();
        assertSame(buffer, SharedPools.obtainSharedBuffer());
        AtomicReference<ObjectVector> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(SharedPools.obtainSharedBuffer()));
        thread.start();
        thread.join();
        assertNotNull(other.get());
        assertNotSame(buffer, other.get());
    }
}
