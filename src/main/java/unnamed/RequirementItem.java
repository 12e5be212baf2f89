package unnamed;

/** One row of a location task's checklist: what is required, how it stands, and progress while unmet (or null). */
public final class RequirementItem {
    public final String label;
    public final String detail;
    public final boolean met;
    /**
     * Boxed so it may be null, and only meaningful while met is false.
     */
    public final Float progress;

    public RequirementItem(String label, String detail, boolean met, Float progress) {
        this.label = label;
        this.detail = detail;
        this.met = met;
        this.progress = progress;
    }
}
