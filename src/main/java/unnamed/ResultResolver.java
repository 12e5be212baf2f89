/*
 * Single-method contract turning a ResultInput into a ResolvedValue, also a MarkerAnchor.
 */
package unnamed;

public interface ResultResolver extends MarkerAnchor {

    ResolvedValue resolve(ResultInput input);

}
