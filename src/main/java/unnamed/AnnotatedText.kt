package unnamed

/** A text's characters, as a layout takes them. */
class AnnotatedText(@JvmField val content: String)
