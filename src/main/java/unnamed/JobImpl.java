package unnamed;

import kotlinx.coroutines.Job;

/** A plain completable job under an optional parent (kotlinx's own). */
public final class JobImpl extends kotlinx.coroutines.JobImpl {
    public JobImpl(Job parent) {
        // With a parent, cancelling the parent cancels this job; a null parent makes it a root
        // job.
        super(parent);
    }
}
