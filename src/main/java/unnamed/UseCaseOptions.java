package unnamed;

/** A camera use case's options and the capture type it reports. */
public interface UseCaseOptions {
    /**
     * Fixed key strings; renaming one changes where a config holds that option.
     */
    String OPTION_CONFIG_NAME = "useCase.configName";
    String OPTION_CAPTURE_TYPE = "useCase.captureType";

    CaptureKind getCaptureType();
}
