package unnamed;

/**
 * Function type that takes two arguments and returns an object.
 */
public interface SuspendFunction2 extends FunctionBase {
    Object invoke(Object first, Object second);
}
