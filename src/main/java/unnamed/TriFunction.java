package unnamed;

/** A function of three arguments, as Func3. */
public interface TriFunction extends Func3 {}
