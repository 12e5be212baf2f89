package unnamed;

/** A change queued for a recorder's next flush. */
public interface PendingAction {}
