package unnamed

/** The clock whose frames a recomposer's block runs on; the stand-in's blocks read none of it. */
interface FrameClock
