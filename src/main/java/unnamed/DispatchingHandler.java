/*
 * Forwards resolution and spec lookups to one of two resolver types, chosen by kind. Kind 0 casts
 * target to PrimaryResolver and any other kind casts it to FallbackResolver. The cast happens on
 * every call, so a target of the wrong type fails with ClassCastException only when it is used.
 */
package unnamed;

public final class DispatchingHandler implements SpecSource, NamedResolver {
    public final int kind;
    public final Object target;

    public DispatchingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object resolve(String name, Func1 block, ResumeHandle continuation) {
        switch (this.kind) {
            case 0:
                return ((PrimaryResolver) this.target).resolve(name, block, continuation);
            default:
                return ((FallbackResolver) this.target).resolve(name, block, continuation);
        }
    }

    @Override
    public final Spec getSpec() {
        switch (this.kind) {
            case 0:
                return ((PrimaryResolver) this.target).spec;
            default:
                return ((FallbackResolver) this.target).spec;
        }
    }
}
