package unnamed

/** The [Note] under the name the task photo's status uses. */
typealias StatusNote = Note
