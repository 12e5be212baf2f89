package unnamed;

/** A column's measure policy: the node is a vertical LinearLayout. */
public final class ColumnPolicy {
}
