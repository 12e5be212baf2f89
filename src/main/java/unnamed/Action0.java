package unnamed;

/** A function of no arguments, as Func0. */
public interface Action0 extends Func0 {}
