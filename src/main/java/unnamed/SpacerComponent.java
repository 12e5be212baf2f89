package unnamed;

/** Spacers.space under the name the pairing screen uses. */
public final class SpacerComponent {
    /**
     * Delegates unchanged, so its behaviour follows Spacers.space.
     */
    public static void spacer(UiComposer composer, UiModifier modifier) {
        Spacers.space(composer, modifier);
    }
}
