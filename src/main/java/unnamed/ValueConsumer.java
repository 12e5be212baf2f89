package unnamed;

/** Takes one value. */
public interface ValueConsumer extends java.util.function.Consumer<Object> {
}
