package unnamed;

/** A continuation handle (the coroutine runtime issue writes it in full). */
public interface ResumeHandle {
}
