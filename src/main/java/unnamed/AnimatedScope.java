package unnamed;

/** The scope an animated content body runs in; animation is not modelled, so it carries nothing. */
public final class AnimatedScope {
}
