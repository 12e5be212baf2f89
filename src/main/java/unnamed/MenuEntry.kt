package unnamed

/** A context menu entry: key, label, icon resource (0: none) and the action it runs. */
class MenuEntry(val key: MenuKey, val label: String, val icon: Int, val action: Func0)
