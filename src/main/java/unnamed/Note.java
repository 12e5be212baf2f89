/*
 * Immutable text-and-level value whose two fields the constructor requires to be non-null;
 * equality compares both fields.
 */
package unnamed;

public final class Note {
    public final String text;
    public final StatusLevel kind;

    public Note(String text, StatusLevel kind) {
        text.getClass();
        kind.getClass();
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Note && ResultHelper.areEqual(this.text, ((Note) obj).text) && this.kind == ((Note) obj).kind;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the text hash plus the kind hash, using the same fields as equals.
        return this.kind.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Note(text=" + this.text + ", kind=" + this.kind + ")";
    }
}
