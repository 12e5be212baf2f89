package unnamed;

/** Resolves a name by handing it to the block; carries its spec. */
public class PrimaryResolver {
    public final Spec spec;

    public PrimaryResolver(Spec spec) {
        this.spec = spec;
    }

    public Object resolve(String name, Func1 block, ResumeHandle continuation) {
        // This never suspends: continuation is not used and the block's result is returned
        // directly.
        return block.invoke(name);
    }
}
