package unnamed

/** Where a scaffold's floating button sits; the column places it, so it holds nothing more. */
class FabPlacementHolder
