package unnamed;

/** Builds log tags with the "WM-" prefix, cut to Android's 23-character limit. */
public final class LogTags {
    /**
     * Example: a 25-character name keeps its first 20 characters after the 3-character prefix.
     */
    public static String withPrefix(String name) {
        String tag = "WM-" + name;
        // Java substring counts UTF-16 units, so a surrogate pair at position 22 can be split.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
