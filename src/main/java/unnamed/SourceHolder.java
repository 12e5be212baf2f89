package unnamed;

/** Holds a source. */
public interface SourceHolder {
}
