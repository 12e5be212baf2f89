/*
 * Holds a set as a ContextMarker; the constructor stores the reference it is given.
 */
package unnamed;

import java.util.Set;

public final class ElementSetHolder implements ContextMarker {
    public final Set elements;

    public ElementSetHolder(Set elements) {
        this.elements = elements;
    }
}
