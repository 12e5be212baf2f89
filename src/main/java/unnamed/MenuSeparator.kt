package unnamed

/** A separator line between context menu entries. */
class MenuSeparator private constructor() {
    companion object {
        /**
         * The constructor is private, so this is the only separator and identity comparison works.
         */
        @JvmField
        val INSTANCE = MenuSeparator()
    }
}
