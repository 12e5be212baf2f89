package unnamed

/** The settings a gesture detector reads; the stand-in's detector reads none. */
class GestureConfig
