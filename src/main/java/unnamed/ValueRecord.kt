package unnamed

/** A state record holding one value. */
class ValueRecord(var value: Any?)
