package unnamed

/** A unique marker value with a name. */
class SymbolToken(val kind: Int, val symbol: String) {
    /**
     * Prints as <symbol>, e.g. <DONE> for the symbol DONE.
     */
    override fun toString() = "<$symbol>"
}
