/*
 * Eight final shape slots, filled by position: the first constructor argument becomes selectorA
 * and the eighth selectorH.
 */
package unnamed;

/** The theme's selectors, A the least rounded to H the most. */
public final class ScopeValues {
    public final ScaleSelector selectorA;
    public final ScaleSelector selectorB;
    public final ScaleSelector selectorC;
    public final ScaleSelector selectorD;
    public final ScaleSelector selectorE;
    public final ScaleSelector selectorF;
    public final ScaleSelector selectorG;
    public final ScaleSelector selectorH;

    /**
     * Order is the only mapping, so swapping two arguments swaps those shapes; null is stored as
     * given.
     */
    public ScopeValues(ScaleSelector a, ScaleSelector b, ScaleSelector c, ScaleSelector d, ScaleSelector e, ScaleSelector f, ScaleSelector g, ScaleSelector h) {
        selectorA = a;
        selectorB = b;
        selectorC = c;
        selectorD = d;
        selectorE = e;
        selectorF = f;
        selectorG = g;
        selectorH = h;
    }
}
