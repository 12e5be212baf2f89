package unnamed

/** The parameters of an ICC parametric transfer curve. */
class TransferParams(
    val coeffA: Double, val coeffB: Double, val coeffC: Double, val coeffD: Double,
    val coeffE: Double, val coeffF: Double, val gamma: Double
)
