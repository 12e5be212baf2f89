/*
 * Abstract base passing receiver, owner, name, signature and flags straight to BoundReferenceBase.
 */
package unnamed;

public abstract class ReflectiveCallable extends BoundReferenceBase {
    public ReflectiveCallable(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
