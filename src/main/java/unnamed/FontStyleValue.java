/*
 * Font style wrapper compared by its int value; toString names 0 as Normal, 1 as Italic and any
 * other value Invalid.
 */
package unnamed;

public final class FontStyleValue {
    public final int styleValue;

    public FontStyleValue(int styleValue) {
        this.styleValue = styleValue;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FontStyleValue) && this.styleValue == ((FontStyleValue) obj).styleValue;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.styleValue);
    }

    @Override
    public final String toString() {
        return (this.styleValue == 0) ? "Normal" : (this.styleValue == 1) ? "Italic" : "Invalid";
    }
}
