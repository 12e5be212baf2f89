package unnamed;

/** A function of two arguments, as Action2. */
public interface TwoArgFunction extends Action2 {}
