package unnamed;

/** Makes a context key's default value; kind 11, the only one built: the theme's selectors, 4 dp more rounded each. */
public final class ValueFactory implements Func0 {
    public ValueFactory(int kind) {}

    @Override
    public Object invoke() {
        ScaleSelector[] s = new ScaleSelector[8];
        for (int i = 0; i < 8; i++) {
            s[i] = ScaleSelector.all(new ShapeToken(4.0f * (i + 1), false));
        }
        return new ScopeValues(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7]);
    }
}
