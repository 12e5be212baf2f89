package unnamed;

/** Gives the options of a capture stage and the stage's priority. */
public interface CaptureStageSource {
    OptionSet getCaptureStage();

    /**
     * The priority comes apart from the stage's options.
     */
    int getPriority();
}
