package unnamed;

/** A function of one argument called by apply, as UnaryAction. */
public interface UnaryFunction extends UnaryAction {}
