package unnamed;

/** A screen's action by kind; kind 8, the only one made, gives the task up. */
public final class ActionLambda implements Thunk {
    public final TaskActions actions;
    public final int kind;

    public ActionLambda(TaskActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    /**
     * kind is never read, so every instance gives the task up.
     */
    @Override
    public Object invoke() {
        actions.giveUp();
        return UnitValue.INSTANCE;
    }
}
