package unnamed;

/** Joins parts into one string; the other string helpers hand their work on to it. */
public final class StringConcat {
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // A null part is appended as "null", as StringBuilder does; no parts give "".
            sb.append(part);
        }
        return sb.toString();
    }
}
