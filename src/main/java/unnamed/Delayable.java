package unnamed;

/** Something that can be delayed. */
public interface Delayable {
}
