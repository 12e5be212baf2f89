package unnamed;

/** The input a result resolver takes. */
public final class ResultInput {
}
