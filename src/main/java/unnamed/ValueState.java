package unnamed;

/** The text and selection an input session edits; selection packs start and end (TextRanges). */
public final class ValueState {
    public final AnnotatedText text;
    /**
     * Start and end share one long; unpack them with TextRanges, not by hand.
     */
    public final long selection;

    public ValueState(AnnotatedText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
