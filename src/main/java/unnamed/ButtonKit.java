/*
 * Passes every argument unchanged to Buttons.filled, which labels a Button with its content's text
 * and runs onClick on each click.
 */
package unnamed;

/** Buttons.filled under the name the countdown screen uses. */
public final class ButtonKit {
    public static void button(Func0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, ComposableBlock content, UiComposer composer, int changed, int defaults) {
        Buttons.filled(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }
}
