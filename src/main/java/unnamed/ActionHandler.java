package unnamed;

/** Receives the action key an input session reports. */
public interface ActionHandler extends Func1 {}
