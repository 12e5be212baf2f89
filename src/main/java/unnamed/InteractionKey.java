package unnamed;

/** A source of interactions that nodes are keyed by. */
public final class InteractionKey {}
