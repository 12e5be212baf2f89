package unnamed

/** The check photos' upload count: [maxCount] numbers the check begun last, [counter] counts its failed uploads. */
class CheckAttempts {
    var maxCount = 0
    /**
     * Read after the uploads as the number that failed; 0 means every photo was sent.
     */
    var counter = 0
}
