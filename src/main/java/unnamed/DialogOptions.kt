package unnamed

/** A dialog's window options; the stand-in's dialogs take Android's defaults. */
class DialogOptions
