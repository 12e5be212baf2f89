package unnamed;

/** Option keys shared by the use cases. */
public final class OptionKeys {
    /**
     * Options are stored under this exact string, so changing it hides values stored earlier.
     */
    public static final String USE_CASE_NAME = "useCase.name";
}
