package unnamed;

/** Receives the edits an input session makes. */
public interface EditHandler extends Func1 {}
