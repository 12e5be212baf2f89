package unnamed;

/** Receives a new value for the entry it was made for. */
public interface ValueCallback extends Func1 {}
