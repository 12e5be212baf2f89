package unnamed;

/**
 * Boolean condition over a ThresholdState, chosen by mode.
 */
public final class ThresholdCondition implements ConditionCheck {

    public final ThresholdState state;
    public final int mode;

    public ThresholdCondition(ThresholdState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object evaluate() {
        int i = this.mode;
        boolean result = false;
        ThresholdState threshold = this.state;
        switch (i) {
            // Mode 0 is true while current is strictly below limit, so reaching the limit makes it
            // false.
            case 0:
                if (threshold.current.get() < threshold.limit.get()) {
                    result = true;
                }
                return Boolean.valueOf(result);
            // Every other mode is true while current is above zero; zero or negative gives false.
            default:
                if (threshold.current.get() > 0) {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}
