package unnamed;

/** kotlin.Unit under a second name. */
public final class VoidResult {
    /**
     * Same object as kotlin.Unit.INSTANCE and UnitValue.INSTANCE, so all compare identical.
     */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
