/*
 * Writes bytes, shorts, ints and longs as unsigned decimal text, passing the text through
 * writeQuoted when forceQuoting is set.
 */
package unnamed;

public final class UnsignedTextWriter extends ValueWriter {
    public final boolean forceQuoting;

    public UnsignedTextWriter(TextSink out, boolean forceQuoting) {
        super(out);
        this.forceQuoting = forceQuoting;
    }

    @Override
    public final void writeUnsignedByte(byte v) {
        // Masking with 255 reads the byte as unsigned, so -1 becomes "255".
        String unsignedString = String.valueOf(v & 255);
        if (this.forceQuoting) {
            writeQuoted(unsignedString);
        } else {
            this.output.write(unsignedString);
        }
    }

    @Override
    public final void writeUnsignedInt(int v) {
        // Example: -1 is written as "4294967295".
        String unsignedString = Integer.toUnsignedString(v);
        if (this.forceQuoting) {
            writeQuoted(unsignedString);
        } else {
            this.output.write(unsignedString);
        }
    }

    @Override
    public final void writeUnsignedLong(long v) {
        // Example: -1 is written as "18446744073709551615".
        String unsignedString = Long.toUnsignedString(v);
        if (this.forceQuoting) {
            writeQuoted(unsignedString);
        } else {
            this.output.write(unsignedString);
        }
    }

    @Override
    public final void writeUnsignedShort(short v) {
        // Masking with 65535 widens the short without its sign, so -1 becomes "65535".
        String unsignedString = String.valueOf(v & 65535);
        if (this.forceQuoting) {
            writeQuoted(unsignedString);
        } else {
            this.output.write(unsignedString);
        }
    }
}
