package unnamed;

/** A function of two arguments, as Action2. */
public interface BinaryFunction extends Action2 {}
