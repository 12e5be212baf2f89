package unnamed;

import java.util.TimeZone;

/** Time helpers: the UTC zone. */
public final class TimeUtils {
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
}
