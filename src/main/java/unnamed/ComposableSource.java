/*
 * Marker interface joining two element types and exposing a default source key constant.
 */
package unnamed;

public interface ComposableSource extends NodeElement, ScopeMarker {
    SourceKey source = SourceKey.DEFAULT;
}
