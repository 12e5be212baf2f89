/*
 * Reports a Boolean from a ThresholdState, chosen by mode. Mode 0 compares current against limit,
 * and any other mode tests current for being positive.
 */
package unnamed;

public final class ThresholdCondition implements ConditionCheck {

    public final ThresholdState state;
    public final int mode;

    public ThresholdCondition(ThresholdState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object evaluate() {
        ThresholdState threshold = this.state;
        switch (this.mode) {
            case 0:
                // For example, current 3 and limit 5 gives true in mode 0. Current 0 gives false
                // in other modes.
                return Boolean.valueOf(threshold.current.get() < threshold.limit.get());
            default:
                return Boolean.valueOf(threshold.current.get() > 0);
        }
    }
}
