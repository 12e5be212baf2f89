package unnamed;

/** The text a ValueWriter writes, gathered in a StringBuilder. */
public final class TextSink {
    public final StringBuilder text = new StringBuilder();

    /**
     * Values are appended with no separator; toString gives all written so far.
     */
    public void write(String value) {
        text.append(value);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
