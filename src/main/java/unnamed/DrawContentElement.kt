package unnamed

/** A modifier element whose block draws around the content. */
class DrawContentElement(val block: Action1) : UiModifier(null, null)
