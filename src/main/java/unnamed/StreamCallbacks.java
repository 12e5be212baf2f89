/*
 * Callbacks a listener implements to hear about opening, closing, showing, hiding and changes of
 * value, bounds or layout, including open-with options and handlers.
 */
package unnamed;

public interface StreamCallbacks {
    void onLayoutChanged(ValueState value, PositionMapper mapper, LayoutInfo layout, MatrixValue matrix, Bounds innerBounds, Bounds outerBounds);

    void onOpen();

    void onValueChanged(ValueState previous, ValueState current);

    void onClose();

    void onShow();

    void onHide();

    void onBoundsChanged(Bounds bounds);

    void onOpenWith(ValueState value, InputOptions options, EditHandler onEdit, ActionHandler onAction);
}
