package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** List helpers for the motion summary: a copy, and a copy sorted by a comparator. */
public final class CollectionUtils {
    public static List copyOf(List list) {
        // A new read-only list; later changes to the source do not show in it.
        return CollectionsKt.toList(list);
    }

    public static List sortedBy(List list, Comparator comparator) {
        // The sort is stable: elements the comparator finds equal keep their order.
        return CollectionsKt.sortedWith(list, comparator);
    }
}
