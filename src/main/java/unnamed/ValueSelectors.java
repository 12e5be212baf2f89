/*
 * Picks a Selector for a SelectorType from the ScopeValues stored under KEY in a context. Some
 * types return a stored selector as it is. Others wrap one through ScaleSelector.of, with
 * shapeDefault placed in different argument positions. Two types return fixed constants.
 */
package unnamed;

public abstract class ValueSelectors {

    public static final ContextKey KEY;
    public static final Selector select(SelectorType type, ScopeContext context) {
        // The lookup is cast without a check, so a context without this key fails at the first
        // field access.
        ScopeValues values = (ScopeValues) context.get(KEY);
        // The switch uses ordinals, so reordering the SelectorType constants changes which
        // selector each type gets.
        switch (type.ordinal()) {
            case 0:
                return values.selectorH;
            case 1:
                return values.selectorE;
            case 2:
                return values.selectorG;
            case 3:
                return ValueSelectors.withDefaultScale(values.selectorE);
            case 4:
                return values.selectorA;
            case 5:
                return ValueSelectors.withDefaultScale(values.selectorA);
            case 6:
                return Selectors.EMPTY;
            case 7:
                return values.selectorD;
            case 8:
                // Puts shapeDefault in the first and fourth positions, with 6. Case 10 instead
                // uses the second and third positions, with 9.
                return ScaleSelector.of(values.selectorD, DefaultTextStyles.shapeDefault, null, null, DefaultTextStyles.shapeDefault, 6);
            case 9:
                return values.selectorF;
            case 10:
                return ScaleSelector.of(values.selectorD, null, DefaultTextStyles.shapeDefault, DefaultTextStyles.shapeDefault, null, 9);
            case 11:
                return ValueSelectors.withDefaultScale(values.selectorD);
            case 12:
                return values.selectorC;
            case 13:
                return SelectorSource.DEFAULT;
            case 14:
                return values.selectorB;
            default:
                // Any ordinal above 14 reaches Errors.unreachable, and the method then returns
                // null.
                Errors.unreachable();
                return null;
        }
    }

    public static ScaleSelector withDefaultScale(ScaleSelector selector) {
        // Puts shapeDefault in the third and fourth positions, with 3. Cases 3, 5 and 11 use this.
        return ScaleSelector.of(selector, null, null, DefaultTextStyles.shapeDefault, DefaultTextStyles.shapeDefault, 3);
    }

    static {
        // KEY is built once, when the class loads.
        ValueFactory factory = new ValueFactory(11);
        KEY = new ContextKey(1, factory);
    }
}
