/*
 * Keeps the float boxed in the inherited value; getFloat casts it and unboxes it again.
 */
package unnamed;

/** WritableState holding a float. */
public final class FloatStateHolder extends WritableState {
    public FloatStateHolder(float value) {
        super(value);
    }

    public float getFloat() {
        return (Float) getValue();
    }

    public void setFloat(float value) {
        setValue(value);
    }
}
