package unnamed;

/** EmptyModifier under the name some screens use. */
public final class BaseModifier extends EmptyModifier {
    /**
     * A singleton of its own, not EmptyModifier.INSTANCE, so an identity check against that is
     * false.
     */
    public static final BaseModifier INSTANCE = new BaseModifier();
}
