package unnamed

/** The first commit's [Note] under the name the task photo's status uses. */
typealias StatusNote = Note
