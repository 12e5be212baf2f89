package unnamed;

/** kotlin.Unit under the name compiled lambdas return it by. */
public final class UnitValue {
    /**
     * The same object as kotlin.Unit.INSTANCE, so identity comparisons with Unit hold.
     */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
