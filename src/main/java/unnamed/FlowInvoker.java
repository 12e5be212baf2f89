package unnamed;

/** A function of three arguments, as Func3. */
public interface FlowInvoker extends Func3 {}
