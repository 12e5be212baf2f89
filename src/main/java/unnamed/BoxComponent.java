package unnamed;

/** A box with no content: an empty View its modifier sizes and colours, as a spacer is. */
public final class BoxComponent {
    public static void box(UiModifier modifier, UiComposer composer, int changed) {
        // changed is not used; the modifier alone sizes and colours the spacer.
        Spacers.space(composer, modifier);
    }
}
