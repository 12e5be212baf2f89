package unnamed;

/** The text layout an input session reports. */
public final class LayoutInfo {}
