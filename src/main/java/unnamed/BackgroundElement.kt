package unnamed

/** A modifier element that fills the background in a packed ARGB colour and a shape. */
class BackgroundElement(val color: Long, val shape: ShapeSpec) : UiModifier
