package unnamed;

/** A value holder read and written through getValue/setValue (minimal; the UI stand-in's state holders replace it). */
public class MutableValue {
    private Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
