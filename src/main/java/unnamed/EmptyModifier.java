package unnamed;

/** The empty modifier that chains start from. */
public class EmptyModifier extends UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    protected EmptyModifier() {
        super(null, null);
    }

    @Override
    public UiModifier then(UiModifier other) {
        // Returning other unchanged keeps the empty modifier out of every chain.
        return other;
    }
}
