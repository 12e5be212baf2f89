package unnamed;

/** TextStyles under the name the pairing and countdown screens cast to. */
public final class TypographySet extends TextStyles {
}
