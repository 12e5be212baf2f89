package unnamed;

/**
 * Marker type for anchors; it adds nothing to AnchorBase.
 */
public interface MarkerAnchor extends AnchorBase {
}
