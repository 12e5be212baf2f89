/*
 * Robolectric tests of the camera helpers: the empty capture-session config and its flattened
 * capture configs, the options stored by MeteringRepeatingOption, HandlerFuture scheduling on the
 * main looper, and CaptureFailureListener completing a CompletableResult. The HandlerFuture tests
 * share one main-looper Handler and the runs counter. future() builds a task due at now plus a
 * delay, and idle() advances the looper's clock so that due tasks fire. Because runs counts only
 * task bodies that actually executed, a test can tell a task that ran once from one that never
 * ran.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Tasks posted here run only when idle() advances the main looper, so a test controls exactly
     * when each HandlerFuture fires.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * JUnit makes a fresh instance for each test method, so this count starts at zero in every
     * test and sums bodies run by all futures from future().
     */
    private final AtomicInteger runs = new AtomicInteger();

    /**
     * The trigger time is the wall-clock time plus delay in milliseconds. An Exception value is
     * thrown by the task and any other value is returned, so future(10, boom) fails with boom when
     * it runs.
     */
    private HandlerFuture future(long delay, Object value) {
        return new HandlerFuture(handler, System.currentTimeMillis() + delay, () -> {
            runs.incrementAndGet();
            if (value instanceof Exception) throw (Exception) value;
            return value;
        });
    }

    /**
     * idleFor moves the looper clock forward by millis and runs every task that has become due by
     * then.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void emptySessionConfigAndFlattenedOutputs() {
        CaptureSessionConfig empty = CaptureSessionConfig.createEmpty();
        assertTrue(empty.outputs.isEmpty() && empty.inputs.isEmpty() && empty.surfaces.isEmpty());
        // surfaces is read-only, so even an add on the empty config throws.
        assertThrows(UnsupportedOperationException.class, () -> empty.surfaces.add(null));
        assertEquals(-1, empty.callback.template);
        assertNull(empty.sessionParams);
        assertNull(empty.inputConfig);
        assertEquals(0, empty.sessionType);

        SessionSurface a = new SessionSurface(4, 3), b = new SessionSurface(2, 2), c = new SessionSurface(1, 1);
        empty.captureConfigs.add(new CaptureConfigHolder(a, List.of(b)));
        empty.captureConfigs.add(new CaptureConfigHolder(c, List.of()));
        // The result is each holder's first surface followed by its list, in insertion order: (a,
        // [b]) and (c, []) give [a, b, c]. The returned list is read-only.
        List all = empty.getAllCaptureConfigs();
        assertEquals(List.of(a, b, c), all);
        assertThrows(UnsupportedOperationException.class, () -> all.clear());
    }

    @Test
    public void meteringRepeatingOptions() {
        MeteringRepeatingOption option = new MeteringRepeatingOption();
        // The name and capture type are stored in config.options, and getCaptureStage hands back
        // that same config object.
        assertEquals("MeteringRepeating", option.config.options.get(OptionKeys.USE_CASE_NAME));
        assertEquals(option.getCaptureType(), option.config.options.get(UseCaseOptions.OPTION_CAPTURE_TYPE));
        assertSame(option.config, option.getCaptureStage());
        assertEquals(34, option.getPriority());
    }

    @Test
    public void handlerFutureRunsOnceAtTriggerTime() throws Exception {
        // The task is due 1000 ms ahead. It is not done after 500 ms but is done after 1500 ms,
        // and a later direct run() does not execute the body again, so runs stays 1.
        HandlerFuture f = future(1000, "done");
        idle(500);
        assertFalse(f.isDone());
        idle(1000);
        assertEquals("done", f.get());
        f.run();
        assertEquals(1, runs.get());
    }

    @Test
    public void handlerFutureFailsCancelsAndOrders() {
        IllegalStateException boom = new IllegalStateException("boom");
        HandlerFuture failing = future(10, boom);
        HandlerFuture cancelled = future(2000, "never");
        // compareTo orders by trigger time, so the task due at now+10 sorts before the one due at
        // now+2000.
        assertTrue(failing.compareTo(cancelled) < 0 && cancelled.compareTo(failing) > 0);
        // Cancelling before the trigger time returns true and the body never runs, so runs ends at
        // 1 from the failing task alone.
        assertTrue(cancelled.cancel(false));
        idle(3000);
        // get() reports a body's exception as a CompletionException whose cause is the very
        // exception thrown.
        assertSame(boom, assertThrows(CompletionException.class, failing::get).getCause());
        assertTrue(cancelled.isCancelled());
        assertEquals(1, runs.get());
    }

    @Test
    public void captureOutcomesCompleteTheResult() {
        // Each result is completed before await is called, so await returns or throws directly and
        // this stub is never resumed.
        ResumeHandle caller = new ResumeHandle() {
            public kotlin.coroutines.CoroutineContext getContext() { return kotlin.coroutines.EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        };
        CompletableResult done = new CompletableResult();
        new CaptureFailureListener(done).onCompleted(null, 1L, null);
        assertNull(done.await(caller));
        CompletableResult failed = new CompletableResult();
        // onFailed completes with ErrorWithCode code 2, and the message ends with the reason from
        // CaptureFailureInfo. onAborted gives code 3.
        new CaptureFailureListener(failed).onFailed(null, 1L, new CaptureFailureInfo(7));
        ErrorWithCode error = assertThrows(ErrorWithCode.class, () -> failed.await(caller));
        assertEquals(2, error.code);
        assertTrue(error.getMessage().endsWith("reason 7"));
        CompletableResult aborted = new CompletableResult();
        new CaptureFailureListener(aborted).onAborted(new CaptureSession());
        assertEquals(3, assertThrows(ErrorWithCode.class, () -> aborted.await(caller)).code);
    }
}
