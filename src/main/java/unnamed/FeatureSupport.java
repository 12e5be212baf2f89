package unnamed;

/** Whether a camera feature is supported. */
public interface FeatureSupport {
}
