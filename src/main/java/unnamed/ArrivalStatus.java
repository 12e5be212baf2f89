package unnamed;

/** Arrival at a location task's place: whether some requirement is unmet, and why. */
public final class ArrivalStatus {
    public final boolean unmetRequirements;
    public final String reason;

    public ArrivalStatus(boolean unmetRequirements, String reason) {
        this.unmetRequirements = unmetRequirements;
        this.reason = reason;
    }
}
