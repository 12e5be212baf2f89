package unnamed;

/** EmptyModifier under the name some screens use. */
public final class ModifierRoot extends EmptyModifier {
    /**
     * This is the one instance, for places where no modifier is wanted.
     */
    public static final ModifierRoot INSTANCE = new ModifierRoot();
}
