package unnamed

/** A named feature of a service API. */
class ApiFeature(val name: String)
