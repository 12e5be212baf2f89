package unnamed;

/** The text and selection an input session edits. */
public final class ValueState {}
