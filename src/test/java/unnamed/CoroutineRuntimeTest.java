/*
 * Drives the coroutine runtime pieces by hand from Java, passing plain continuations and checking
 * raw return values instead of running a dispatcher. A return of the suspension marker means the
 * callee kept the continuation and will resume it later; anything else is the finished result.
 * Caller records what it is resumed with, so each test checks the direct return first, then
 * completes whatever the callee waits on and checks the recorded result. Delayed-task scheduling,
 * one-shot results, the lock, segment creation and nested fling dispatch are each checked on their
 * own.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;

public class CoroutineRuntimeTest {
    /**
     * Suspend functions return this marker when they will resume the continuation later instead of
     * returning a value now.
     */
    private static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    /** A caller's continuation that keeps what it is resumed with. */
    private static final class Caller implements ResumeHandle {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // A successful resume arrives as the bare value, so the tests compare result with it
            // directly; it stays null until a resume happens.
            this.result = result;
        }
    }

    /**
     * Only the scheduling time matters here; run does nothing because no task is ever executed.
     */
    private static DelayedTask task(long nanos) {
        return new DelayedTask(nanos) {
            @Override
            public void run() {
            }
        };
    }

    @Test
    public void delayedTasksJoinTheHeapInTimeOrder() {
        DelayedHeap heap = new DelayedHeap();
        QueueState queue = new QueueState();
        DelayedTask late = task(300);
        DelayedTask early = task(100);
        // Time trace: late is added at 80 into an empty heap. early asks for 100 but is added at
        // 150, and it is expected to sort first with its time raised to 150. Adding a 400 task at
        // 100 leaves baseTime at 150, so the base is expected not to move back. A return of 0
        // means the task was added.
        assertEquals(0, late.tryAddTo(80, heap, queue));
        assertEquals(0, early.tryAddTo(150, heap, queue));
        assertSame(early, heap.items[0]);
        assertEquals(150, early.delayNanos);
        assertEquals(0, task(400).tryAddTo(100, heap, queue));
        assertEquals(150, heap.baseTime);
        // Removing twice must be harmless. Afterwards late is at the top, and a removed task is
        // refused with 2 instead of being added again.
        early.remove();
        early.remove();
        assertSame(late, heap.items[0]);
        assertEquals(2, early.tryAddTo(150, heap, queue));
        // Once queue.state is 1, a new task is refused with 1.
        queue.state = 1;
        assertEquals(1, task(500).tryAddTo(150, heap, queue));
    }

    @Test
    public void completableResultCompletesOnce() {
        CompletableResult done = new CompletableResult();
        // Only the first completion counts, whether it is a value or an exception. await on a
        // completed result returns or throws at once without suspending.
        assertTrue(done.tryComplete("value"));
        assertFalse(done.tryComplete("other"));
        assertFalse(done.completeExceptionally(new IOException()));
        assertEquals("value", done.await(new Caller()));
        CompletableResult failed = new CompletableResult();
        assertTrue(failed.completeExceptionally(new IOException("gone")));
        assertThrows(IOException.class, () -> failed.await(new Caller()));
    }

    @Test
    public void lockWithoutOwnerWaitsForRelease() {
        SuspendLock lock = new SuspendLock();
        // The free lock is taken at once and returns Unit. A second taker suspends and is resumed
        // with Unit only when release hands the lock over.
        assertSame(Unit.INSTANCE, LockWithoutOwnerRef.INSTANCE.invoke(lock, new Caller()));
        Caller waiter = new Caller();
        assertSame(SUSPENDED, LockWithoutOwnerRef.INSTANCE.invoke(lock, waiter));
        assertNull(waiter.result);
        lock.release();
        assertSame(Unit.INSTANCE, waiter.result);
    }

    @Test
    public void createSegmentLinksToThePreviousOne() {
        SemaphoreSegmentNode first = new SemaphoreSegmentNode(0, null, 0);
        // The factory receives the new id boxed as a Long, along with the segment to link back to.
        SemaphoreSegmentNode next = (SemaphoreSegmentNode) SemaphoreSegmentFactory.CREATE_SEGMENT.invoke(1L, first);
        assertEquals(1, next.id);
        assertSame(first, next.prev);
    }

    @Test
    public void framesResumeTheirFunctionWithTheDeliveredResult() {
        CompletableResult pending = new CompletableResult();
        Caller awaited = new Caller();
        Caller resumed = new Caller();
        Caller session = new Caller();
        CollectorState collected = new CollectorState();
        ContinuationState state = new ContinuationState();
        SessionOwner owner = new SessionOwner();
        // All three waiters suspend on the same pending result. The single tryComplete must resume
        // every one of them and also fill each one's state holder.
        assertSame(SUSPENDED, AwaitUtilsKt.awaitInternal(new TimeoutHandle(), collected, pending, 60_000, awaited));
        assertSame(SUSPENDED, new Owner(pending).resume(state, resumed));
        assertSame(SUSPENDED, SuspendOps.awaitResult(owner, pending, session));
        pending.tryComplete("delivered");
        assertEquals("delivered", awaited.result);
        assertEquals("delivered", collected.value);
        assertEquals("delivered", resumed.result);
        assertEquals("delivered", state.result);
        assertEquals("delivered", session.result);
        assertEquals("delivered", owner.result);
    }

    /** A fling node answering with a fixed velocity, resolving to the given node. */
    private static final class Node implements NestedScrollNode {
        final NestedScrollNode resolved;
        final long answer;

        Node(boolean resolves, long answer) {
            this.resolved = resolves ? this : null;
            this.answer = answer;
        }

        @Override
        public NestedScrollNode resolveNode() {
            return resolved;
        }

        /**
         * Both answers return the velocity directly instead of the suspension marker, so the fling
         * calls finish without a resume.
         */
        @Override
        public Object preFling(Velocity available, Continuation<? super Velocity> continuation) {
            return new Velocity(answer);
        }

        @Override
        public Object postFling(Velocity consumed, Velocity available, Continuation<? super Velocity> continuation) {
            return new Velocity(answer);
        }
    }

    private static Object postFling(NestedScrollFling fling) {
        return fling.postFling(new Velocity(1), new Velocity(2), new Caller());
    }

    @Test
    public void nestedScrollFlingAsksThePrimaryFirst() {
        NestedScrollFling fling = new NestedScrollFling();
        // With no nodes the answer is zero. With only the secondary resolving, postFling falls
        // through to the secondary's 2 while preFling still gives zero. Once the primary resolves,
        // its 1 wins both calls.
        assertEquals(new Velocity(0), postFling(fling));
        fling.setSecondary(new Node(true, 2));
        fling.setPrimary(new Node(false, 1));
        assertEquals(new Velocity(2), postFling(fling));
        assertEquals(new Velocity(0), fling.preFling(new Velocity(2), new Caller()));
        fling.setPrimary(new Node(true, 1));
        assertEquals(new Velocity(1), postFling(fling));
        assertEquals(new Velocity(1), fling.preFling(new Velocity(2), new Caller()));
        // getScope throws while no scope is set, then returns the assigned scope unchanged.
        assertThrows(IllegalStateException.class, fling::getScope);
        fling.scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        assertSame(fling.scope, fling.getScope());
    }
}
