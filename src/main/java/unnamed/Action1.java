package unnamed;

/** A function of one argument, as Func1. */
public interface Action1 extends Func1 {}
