/*
 * Supplies a coroutine-context element whose scale factor follows the global animator duration
 * scale setting. On the first getScaleFactor call it fetches, or builds under a shared lock, one
 * state flow per Context. That flow starts from the current setting and is built from the content
 * resolver, the setting's URI and an observer that signals a conflated channel. The call copies
 * the flow's current value into scaleState and launches a job in the recomposer scope with the
 * flow and this instance. recomposer must be set before that first call; otherwise the call
 * reports an illegal state and returns 0.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class AndroidMotionDurationScale implements AnimationScaleElement {
    public final Context context;
    /**
     * Starts at 1.0 and is overwritten with the flow's value on every call that runs the setup
     * below.
     */
    public final FloatStateHolder scaleState;
    public TaskScope recomposer;
    public Job durationScaleJob;

    public AndroidMotionDurationScale(Context context) {
        this.context = context;
        this.scaleState = new FloatStateHolder(1.0f);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return ContextOps.getElement(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return ContextOps.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextOps.plusContext(this, context);
    }

    @Override
    public final float getScaleFactor() {
        // durationScaleJob acts as the once-only flag: while it is null, each call repeats the
        // lookup and tries to launch the job, and once it is set, calls only read scaleState.
        if (this.durationScaleJob == null) {
            Context ctx = this.context;
            ObjectMap lock = ScaleFlowCache.flowsByContext;
            ValueStream holder;
            // The map is shared by every instance, so lookup and insertion happen under its lock
            // to keep one flow per Context.
            synchronized (lock) {
                Object flow = lock.get(ctx);
                if (flow == null) {
                    ContentResolver resolver = ctx.getContentResolver();
                    Uri uri = Settings.Global.getUriFor("animator_duration_scale");
                    // A conflated channel holds at most one pending element, so a burst of change
                    // signals collapses into one.
                    Channel<Unit> channel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
                    // Observer callbacks are posted to an asynchronous handler on the main looper.
                    Handler handler = Handler.createAsync(Looper.getMainLooper());
                    ScaleObserver observer = new ScaleObserver(channel, handler);
                    ScaleFlowBlock flowFn = new ScaleFlowBlock(resolver, uri, observer, channel, ctx, null);
                    BlockFlow dataFlow = new BlockFlow(1, flowFn);
                    CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
                    // The sharing scope runs on the main dispatcher under a supervisor job, so a
                    // failing child does not cancel the scope.
                    CoroutineContext scopeContext = ContextOps.plusContext(supervisor, Dispatchers.getMain());
                    TaskScope scope = new TaskScope(scopeContext);
                    SharingPolicy started = new SharingPolicy(0L, Long.MAX_VALUE);
                    // Seeds the state with the current setting, or 1.0 when the setting is absent,
                    // so getValue below already has a value before any emission.
                    float init = Settings.Global.getFloat(ctx.getContentResolver(), "animator_duration_scale", 1.0f);
                    flow = Helpers.stateIn(dataFlow, scope, started, init);
                    lock.put(ctx, flow);
                }
                holder = (ValueStream) flow;
            }
            // The value is copied into scaleState even when the recomposer check below fails.
            float value = ((Number) holder.getValue()).floatValue();
            this.scaleState.setFloat(value);
            TaskScope recomposer = this.recomposer;
            // With no recomposer, no job is launched and durationScaleJob stays null, so the next
            // call runs the whole setup and this check again.
            if (recomposer == null) {
                StateErrors.reportIllegalState("MotionDurationScale scale factor requested before recomposer loop start");
                return 0.0f;
            }
            this.durationScaleJob = CollectionUtilsKt.launch(recomposer, null, null, new SuspendBlock(holder, this, null, 5), 3);
        }
        return this.scaleState.getFloat();
    }
}
