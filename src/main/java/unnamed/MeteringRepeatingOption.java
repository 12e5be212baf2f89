/*
 * Builds the use-case options for a metering repeating capture. The constructor fills one option
 * set with the config name, the use case name and the capture type, and getCaptureStage returns
 * that same instance every time. The capture type and the priority of 34 are fixed.
 */
package unnamed;

public final class MeteringRepeatingOption implements UseCaseOptions, CaptureStageSource {
  public final EditableOptions config;

  public MeteringRepeatingOption() {
    EditableOptions options = EditableOptions.create();
    options.insertOption(UseCaseOptions.OPTION_CONFIG_NAME, OptionValues.NONE);
    options.insertOption(OptionKeys.USE_CASE_NAME, "MeteringRepeating");
    options.insertOption(UseCaseOptions.OPTION_CAPTURE_TYPE, CaptureKind.METERING_REPEATING);
    this.config = options;
  }

  @Override
  public final CaptureKind getCaptureType() {
    return CaptureKind.METERING_REPEATING;
  }

  @Override
  public final OptionSet getCaptureStage() {
    return this.config;
  }

  @Override
  public final int getPriority() {
    return 34;
  }
}
