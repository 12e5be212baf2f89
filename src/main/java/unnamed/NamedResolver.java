package unnamed;

/** Resolves a name through a block, suspending on the continuation if it must. */
public interface NamedResolver {
    /**
     * It may return COROUTINE_SUSPENDED and later resume through continuation.
     */
    Object resolve(String name, Func1 block, ResumeHandle continuation);
}
