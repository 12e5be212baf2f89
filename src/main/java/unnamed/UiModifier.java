package unnamed;

/** A modifier: elements applied in order (minimal; the UI stand-in's own replaces it). */
public interface UiModifier {
    /** This modifier followed by other. */
    default UiModifier then(UiModifier other) {
        return new CombinedModifier(this, other);
    }
}
