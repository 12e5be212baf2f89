package unnamed;

/** Base of anchor types. */
public interface AnchorBase {
}
