/*
 * A growable array list. add grows the array when it is full, and removeAt shifts later elements
 * down and clears the freed last slot.
 */
package unnamed;

import java.util.Arrays;

/** A growable vector over an array; size counts the elements in use. */
public class ObjectVector {
    public Object[] content;
    public int size;

    public ObjectVector(Object[] content) {
        this.content = content;
    }

    public void add(Object element) {
        if (size == content.length) {
            // Doubles with a floor of 16, so an empty array grows to 16 and a full 20 grows to 40.
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
    }

    public Object removeAt(int index) {
        Object element = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return element;
    }
}
