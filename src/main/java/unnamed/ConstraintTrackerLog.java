/*
 * Holds one shared log tag, built through LogTags.withPrefix.
 */
package unnamed;

public abstract class ConstraintTrackerLog {
    public static final String TAG = LogTags.withPrefix("BrdcstRcvrCnstrntTrckr");
}
