package unnamed;

/** A location task's status before arrival: a title and a detail line. */
public final class StatusMessage {
    public final String title;
    public final String detail;

    /**
     * Nothing here checks either line for null or empty text.
     */
    public StatusMessage(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }
}
