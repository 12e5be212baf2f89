package unnamed;

/** A text style: size in sp and font style (null for normal). */
public class TextStyling {
    public final float size;
    public final FontStyleValue style;

    /**
     * A null style means the normal face.
     */
    public TextStyling(float size, FontStyleValue style) {
        this.size = size;
        this.style = style;
    }
}
