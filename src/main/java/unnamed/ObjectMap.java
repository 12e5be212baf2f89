/*
 * A small map searched linearly over parallel arrays. A null key marks a free slot, so null is
 * never stored as a key. findSlot returns a found index or the complement of a free one, growing
 * the arrays when none is free. put builds on findSlot, while get and remove use indexOf, which
 * never grows.
 */
package unnamed;

import java.util.Arrays;

/** A map over parallel key and value arrays; a null key marks a free slot. */
public final class ObjectMap {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];

    /** The slot holding key, else ~ a free slot for it (the arrays grow when full). */
    public int findSlot(Object key) {
        // The scan keeps the first free slot but goes on, so a matching key later in the array
        // still wins.
        int free = -1;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == null) {
                if (free < 0) {
                    free = i;
                }
            } else if (keys[i].equals(key)) {
                return i;
            }
        }
        if (free < 0) {
            free = keys.length;
            // When all 8 slots are full, free becomes 8, the arrays grow to 16, and ~8 (-9) is
            // returned.
            keys = Arrays.copyOf(keys, free * 2);
            values = Arrays.copyOf(values, free * 2);
        }
        return ~free;
    }

    public Object get(Object key) {
        int i = indexOf(key);
        return i < 0 ? null : values[i];
    }

    public void put(Object key, Object value) {
        int i = findSlot(key);
        if (i < 0) {
            // ~ turns the negative result back into the free slot's index.
            i = ~i;
            keys[i] = key;
        }
        values[i] = value;
    }

    public Object remove(Object key) {
        int i = indexOf(key);
        if (i < 0) {
            return null;
        }
        Object old = values[i];
        // A null key frees the slot for findSlot to reuse.
        keys[i] = null;
        values[i] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(keys, null);
        Arrays.fill(values, null);
    }

    private int indexOf(Object key) {
        for (int i = 0; i < keys.length; i++) {
            // equals is called on the argument, so get and remove need a non-null key.
            if (key.equals(keys[i])) {
                return i;
            }
        }
        return -1;
    }
}
