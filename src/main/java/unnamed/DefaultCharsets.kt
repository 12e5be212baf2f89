package unnamed

import java.nio.charset.Charset

/** The charsets used when none is named. */
object DefaultCharsets {
    /**
     * JvmField makes this a plain static field for Java callers.
     */
    @JvmField val UTF_8: Charset = Charsets.UTF_8
}
