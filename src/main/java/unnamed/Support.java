package unnamed;

import android.widget.LinearLayout;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** The toolkit's card and composable lambda helpers, and the runtime's cancellable resume. */
public final class Support {
    /** A card: a full-width vertical LinearLayout in the card colour holding what content emits. */
    public static void card(UiModifier modifier, CardColorsSpec colors, ComposableBlock content, UiComposer composer, int changed, int defaults) {
        composer.startNode();
        composer.createNode(null);
        LinearLayout card = composer.node();
        // Defaults go first, so the caller's modifier, applied after, can override them.
        Sizes.FILL_WIDTH.then(CommonUtils.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 1)).applyTo(card);
        if (modifier != null) {
            modifier.applyTo(card);
        }
        // 12 dp converted to pixels for card, the same on all four sides.
        int padding = FillModifier.px(card, 12.0f);
        card.setPadding(padding, padding, padding, padding);
        // The cast keeps the low 32 bits of containerColor, the ARGB colour.
        card.setBackgroundColor((int) colors.containerColor);
        content.invoke(ColumnContentScope.INSTANCE, composer, 0);
        composer.endGroup(true);
    }

    /** The lambda as a composable block; the stand-in redraws everything, so keeping it gains nothing. */
    public static ComposableBlock rememberComposableLambda(int key, Object block, UiComposer composer) {
        return new ComposableBlock(key, block, true);
    }

    /** Resumes an intercepted continuation through its dispatcher, cancellably. */
    public static void resumeCancellable(Continuation continuation, Object value) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(continuation, value);
        } catch (Throwable e) {
            // kotlinx's DispatchException is rethrown as this package's own, keeping only its
            // cause.
            if (e instanceof kotlinx.coroutines.DispatchException) {
                throw new DispatchException(e.getCause());
            }
            // Any other failure propagates unchanged.
            throw e;
        }
    }
}
