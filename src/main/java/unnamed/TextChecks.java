/*
 * Delegates to Kotlin's isBlank: true for empty or whitespace-only text.
 */
package unnamed;

/** String checks. */
public final class TextChecks {
    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
