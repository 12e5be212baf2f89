/*
 * Holds one string as a typed identifier. Equality compares the strings through
 * ResultHelper.equalsOrNull, hashCode comes from the string, and toString prints it as
 * CameraBackendId(value=...).
 */
package unnamed;

public final class CameraBackendId {
    public final String value;

    public CameraBackendId(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof CameraBackendId) && ResultHelper.equalsOrNull(this.value, ((CameraBackendId) obj).value);
    }

    public final int hashCode() {
        // Calls value.hashCode() directly, so hashing needs a non-null value.
        return this.value.hashCode();
    }

    public final String toString() {
        return formatValue(this.value);
    }

    public static String formatValue(String str) {
        return StringConcat.concat("CameraBackendId(value=", str, ')');
    }
}
