package unnamed;

/** Small shared helpers. */
public final class Helpers {
    /** Makes a future and hands its completer to the resolver, which settles it later. */
    public static CompleterFuture futureFrom(BoundTask resolver) {
        FutureCompleter completer = new FutureCompleter();
        resolver.attachCompleter(completer);
        return new CompleterFuture(completer);
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        Spacers.space(composer, modifier);
    }

    /** A section heading in the theme's title style. */
    public static void heading(String text, UiComposer composer, int changed) {
        TextStyling style = ((TextStyles) composer.consume(ThemeLocals.typography)).title;
        TextComponent.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 131070);
    }

    /** A hint: muted text in the theme's label style. */
    public static void hint(String text, UiModifier modifier, UiComposer composer, int changed) {
        TextStyling style = ((TextStyles) composer.consume(ThemeLocals.typography)).label;
        TextComponent.text(text, modifier, Palette.muted, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 131066);
    }

    public static UiModifier padded(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return CommonUtils.padding(modifier, horizontal, vertical, defaults);
    }
}
