package unnamed;

/**
 * One row of the permission checklist: its title and why it matters, whether it is done
 * (skipped by the summary), required, the action that asks for it and a note when it cannot be
 * asked for. The last int is the default mask: bit 3 leaves it required, bits 4 and 5 no action, no note.
 */
public final class ChecklistItem {
    public final String title;
    public final String detail;
    public final boolean done;
    public final boolean required;
    public final ConditionCheck action;
    public final String note;

    public ChecklistItem(String title, String detail, boolean done, boolean required, ConditionCheck action, String note, int defaults) {
        this.title = title;
        this.detail = detail;
        this.done = done;
        // Bit 3 (8) forces required true; bits 4 (16) and 5 (32) null the action and note whatever
        // was passed, so 48 leaves both null.
        this.required = (defaults & 8) != 0 || required;
        this.action = (defaults & 16) != 0 ? null : action;
        this.note = (defaults & 32) != 0 ? null : note;
    }
}
