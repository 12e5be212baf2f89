/*
 * Wraps one float. equals and hashCode mix in four constant 0.0f components along with value, so
 * among the instance's data only value affects equality and the hash.
 */
package unnamed;

public final class SpacingValue {
    public final float value;

    public SpacingValue(float value) {
        this.value = value;
    }

    public final int hashCode() {
        // This part of the hash is built from constants only, so it is the same for every
        // instance.
        int hash = HashMix.combine(0.0f, HashMix.combine(0.0f, Float.hashCode(0.0f) * 31, 31), 31);
        return Float.hashCode(0.0f) + HashMix.combine(this.value, hash, 31);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && (obj instanceof SpacingValue)) {
                SpacingValue spacingValue = (SpacingValue) obj;
                return FloatUnits.equal(0.0f, 0.0f) && FloatUnits.equal(0.0f, 0.0f) && FloatUnits.equal(0.0f, 0.0f) && FloatUnits.equal(this.value, spacingValue.value) && FloatUnits.equal(0.0f, 0.0f);
            }
            return false;
        }
        return true;
    }
}
