package unnamed

/** The size and format of one input stream of a reprocessing session. */
class InputConfigData(val width: Int, val height: Int, val format: Int)
