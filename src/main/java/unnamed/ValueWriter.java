package unnamed;

/** Writes JSON values as text into a TextSink; subclasses say how unsigned numbers print. */
public abstract class ValueWriter {
    public final TextSink output;

    public ValueWriter(TextSink output) {
        this.output = output;
    }

    public abstract void writeUnsignedByte(byte v);

    public abstract void writeUnsignedInt(int v);

    public abstract void writeUnsignedLong(long v);

    public abstract void writeUnsignedShort(short v);

    /** Writes the text as a JSON string, in quotes with quotes, backslashes and controls escaped. */
    public final void writeQuoted(String text) {
        StringBuilder out = output.text.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 32) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                // Quote and backslash get one backslash before them; every other character,
                // non-ASCII included, is copied as is.
                out.append(c == '"' || c == '\\' ? "\\" : "").append(c);
            }
        }
        out.append('"');
    }
}
