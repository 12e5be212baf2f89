/*
 * Colours are ARGB in the low 32 bits of a long, each with alpha FF so fully opaque. mutedColor
 * holds the same value as muted.
 */
package unnamed;

/** The app's colours as packed ARGB longs; 0 is no colour. */
public final class Palette {
    public static final long primary = 0xFF1C1B1FL;
    public static final long muted = 0xFF6B6A72L;
    public static final long mutedColor = muted;
    public static final long accent = 0xFF5B4BA8L;
    public static final long activeColor = 0xFFB85C00L;
    public static final long success = 0xFF2E7D32L;
    public static final long danger = 0xFFB3261EL;
    public static final long statusAlert = 0xFFFCE1DDL;
    public static final long statusNotice = 0xFFFFF3D1L;
    public static final long statusOk = 0xFFE2F3E3L;
}
