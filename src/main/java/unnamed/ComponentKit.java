package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/** Helpers the screens and workers call by name. */
public final class ComponentKit {
    /** kotlinx's callbackFlow: the block registers callbacks that send into the flow's channel. */
    public static FlowSource callbackFlow(Function2 block) {
        // The flow is cold, so block runs anew for each collector; it must end in awaitClose, or
        // collection fails with IllegalStateException.
        return new FlowSource(FlowKt.callbackFlow(block));
    }

    public static void bodyText(String text, UiModifier modifier, UiComposer composer, int changed) {
        CommonUtils.bodyText(text, modifier, composer, changed);
    }

    public static void sectionTitle(String text, UiComposer composer, int changed) {
        Helpers.heading(text, composer, changed);
    }
}
