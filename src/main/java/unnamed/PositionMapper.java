package unnamed;

/** Maps offsets in the original text to offsets in the shown text. */
public interface PositionMapper {
    /**
     * offset is in the original text, and the result indexes the shown text.
     */
    int toTransformed(int offset);
}
