package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

/** Small shared helpers. */
public final class Helpers {
    /** Makes a future and hands its completer to the resolver, which settles it later. */
    public static CompleterFuture futureFrom(BoundTask resolver) {
        // The completer exists before the resolver sees it, so a resolver that settles it at once
        // is not missed.
        FutureCompleter completer = new FutureCompleter();
        resolver.attachCompleter(completer);
        return new CompleterFuture(completer);
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        Spacers.space(composer, modifier);
    }

    /** A section heading in the theme's title style. */
    public static void heading(String text, UiComposer composer, int changed) {
        // Reads the typography provided to this composition and uses its title style as is.
        TextStyling style = ((TextStyles) composer.consume(ThemeLocals.typography)).title;
        TextComponent.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 131070);
    }

    /** A hint: muted text in the theme's label style. */
    public static void hint(String text, UiModifier modifier, UiComposer composer, int changed) {
        TextStyling style = ((TextStyles) composer.consume(ThemeLocals.typography)).label;
        // Only the colour and the modifier differ from heading.
        TextComponent.text(text, modifier, Palette.muted, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 131066);
    }

    /** A stream of flow's values, initial until the first; it collects from the start, so the policy's start is moot. */
    public static ValueStream stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initial) {
        // Readers see initial until the flow's first value arrives.
        ValueStream stream = new ValueStream(initial);
        FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
            // Each value replaces the previous one; earlier values are not kept.
            stream.setValue(value);
            return Unit.INSTANCE;
        }), scope);
        // Returned at once. Collection runs in scope and stops when scope is cancelled.
        return stream;
    }

    public static UiModifier padded(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return CommonUtils.padding(modifier, horizontal, vertical, defaults);
    }
}
