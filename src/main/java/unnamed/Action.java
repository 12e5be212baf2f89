package unnamed;

/** A function of no arguments, as Func0. */
public interface Action extends Func0 {}
