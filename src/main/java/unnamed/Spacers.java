package unnamed;

import android.view.View;

/** A spacer: an empty View sized by its modifier. */
public final class Spacers {
    public static void space(UiComposer composer, UiModifier modifier) {
        // A fresh View on each call; its size comes only from modifier.
        composer.emit(new View(composer.context), modifier);
    }
}
