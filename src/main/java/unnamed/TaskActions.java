package unnamed;

/** What a location task screen asks of the app: giving the task up. */
public interface TaskActions {
    /**
     * The one action a location task screen can ask for.
     */
    void giveUp();
}
