package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.reflect.KCallable;

/** A bound reference to a method of its receiver, called by its name with as many arguments as it is given. */
public abstract class CallableRef extends ReflectiveCallable {
    public CallableRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    /** KCallable's call, done by finding the receiver's public method of that name and as many parameters. */
    @Override
    public Object call(Object... args) {
        Object receiver = getBoundReceiver();
        try {
            // getMethods lists public methods only, inherited ones included; the first match of
            // name and arity wins, so same-arity overloads are not told apart.
            for (Method method : receiver.getClass().getMethods()) {
                if (method.getName().equals(getName()) && method.getParameterCount() == args.length) {
                    method.invoke(receiver, args);
                    // The method's own return value is dropped; a found method always yields Unit.
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (InvocationTargetException e) {
            // Runtime exceptions from the method are rethrown as they are; checked exceptions and
            // errors are wrapped in IllegalStateException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No method " + getName() + " taking " + args.length);
    }

    @Override
    protected KCallable computeReflected() {
        // As kotlin without its reflection library: the reference stands for itself.
        return this;
    }
}
