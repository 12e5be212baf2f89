/*
 * Keeps keys with cached non-negative hashes; removal clears a slot in place and does not shift
 * the others.
 */
package unnamed;

/** Keys in slots 0 to size - 1; a negative hash marks a removed slot. */
public final class EntryMap {
    public final Object[] keys;
    public final int[] hashes;
    public final int size;
    public final boolean readOnly;
    public int modCount;

    public EntryMap(Object[] keys, boolean readOnly) {
        this.keys = keys;
        this.size = keys.length;
        this.readOnly = readOnly;
        this.hashes = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // Masking with Integer.MAX_VALUE clears the sign bit, so live hashes are never
            // negative and -1 can mark removal. Null keys hash to 0.
            this.hashes[i] = keys[i] == null ? 0 : keys[i].hashCode() & Integer.MAX_VALUE;
        }
    }

    public void checkIsMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void removeKeyAt(int index) {
        this.keys[index] = null;
        this.hashes[index] = -1;
        this.modCount++;
    }
}
