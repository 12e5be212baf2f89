package unnamed

/** A scaffold's snackbar slot: a [SlotLambda]. */
typealias SnackbarSlotLambda = SlotLambda
