package unnamed;

/** The options an input session opens with. */
public final class InputOptions {}
