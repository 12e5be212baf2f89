package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers. */
public final class ListOps {
    /** The first element; an empty list throws NoSuchElementException. */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /** A new list of the elements followed by element. */
    public static List plus(List list, Object element) {
        // Leaves list unchanged; on an empty list it gives a list holding only element.
        return CollectionsKt.plus(list, element);
    }
}
