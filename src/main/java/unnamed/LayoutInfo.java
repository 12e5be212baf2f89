package unnamed;

import java.util.List;

/** The text layout an input session reports: the value laid out and each character's box. */
public final class LayoutInfo {
    public final ValueState input;
    public final List<Bounds> boxes;

    public LayoutInfo(ValueState input, List<Bounds> boxes) {
        this.input = input;
        this.boxes = boxes;
    }

    public Bounds boundingBox(int offset) {
        // offset must be 0 to boxes.size() - 1, else IndexOutOfBoundsException.
        return boxes.get(offset);
    }
}
