package unnamed;

/** A function of no arguments, as Func0. */
public interface Thunk extends Func0 {}
