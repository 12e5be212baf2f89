package unnamed;

/** An observer of global snapshot applies, by kind; kind 9 flushes a ChangeRecorder (owner). */
public final class ApplyObserver implements Action2 {
    public final int kind;
    public final Object owner;

    public ApplyObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object changed, Object snapshot) {
        switch (kind) {
            case 9:
                ((ChangeRecorder) owner).flush();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
