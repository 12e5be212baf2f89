package unnamed;

/** Makes a context key's default value; kind 11, the only one built: the theme's selectors, 4 dp more rounded each. */
public final class ValueFactory implements Func0 {
    public ValueFactory(int kind) {}

    @Override
    public Object invoke() {
        ScaleSelector[] selectors = new ScaleSelector[8];
        for (int i = 0; i < 8; i++) {
            // Index i gets 4 × (i + 1): corner sizes run 4, 8, 12 up to 32.
            selectors[i] = ScaleSelector.all(new ShapeToken(4.0f * (i + 1), false));
        }
        return new ScopeValues(selectors[0], selectors[1], selectors[2], selectors[3], selectors[4], selectors[5], selectors[6], selectors[7]);
    }
}
