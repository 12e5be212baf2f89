package unnamed;

/** Base of result values. */
public abstract class ResultBase {
}
