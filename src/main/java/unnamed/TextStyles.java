package unnamed;

/** The app's type scale: a size and a style for each text role. */
public class TextStyles {
    public final TextStyling headline;
    public final TextStyling title;
    public final TextStyling body;
    public final TextStyling label;
    // The same roles under the names the pairing and countdown screens read.
    public final TextAppearance headingStyle;
    public final TextAppearance bodyStyle;
    public final TextAppearance noteStyle;

    public TextStyles() {
        // headline has no twin among the screen-named fields.
        this.headline = new TextAppearance(24.0f, null);
        this.headingStyle = new TextAppearance(18.0f, null);
        this.bodyStyle = new TextAppearance(15.0f, null);
        this.noteStyle = new TextAppearance(13.0f, null);
        // These are the same objects as the screen-named fields, so each pair always matches.
        this.title = headingStyle;
        this.body = bodyStyle;
        this.label = noteStyle;
    }
}
