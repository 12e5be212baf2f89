/*
 * Supplies the pieces of a pairing and help screen, with kind picking the piece. Most kinds emit a
 * single text label inside a row scope. Kind 0 draws a colored divider, kinds 1 and 11 emit column
 * text blocks, and kinds 2 and 3 are measure functions that inset a child by 10 units on one axis.
 * Each composing kind draws only when the composer's shouldRender agrees and otherwise skips its
 * content. Every kind except 2 and 3 returns UnitValue.INSTANCE.
 */
package unnamed;

public final class PairingScreenContent implements Func3 {
    public final int kind;

    public PairingScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Kinds 0 to 19 have their own cases, and every larger kind falls to the default label.
        switch (this.kind) {
            case 0: {
                ColorScope scope = (ColorScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                // If neither bit of mask 6 is set, the scope's change state is folded in: 4 if it
                // changed, 2 if it did not.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                // Example: flags 0 with a changed scope become 4, and 4 & 19 is 4, not 18, so the
                // divider is drawn.
                if (composer.shouldRender(flags & 1, (flags & 19) != 18)) {
                    // Modifiers apply in call order: padding, full width, a height of
                    // dividerThickness, then the scope's color on a rectangle, all inside a box.
                    BoxComponent.box(BackgroundModifier.background(SizeModifiers.height(CommonUtils.padding(ModifierRoot.INSTANCE, 0.0f, Spacing.dividerPadding, 1).then(SizeModifiers.fillWidth), Spacing.dividerThickness), scope.color, Shapes.rectangle), composer, 0);
                } else {
                    // When shouldRender declines, the composer skips the block's remaining content
                    // instead.
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ColumnContentScope column = (ColumnContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                // getClass throws NullPointerException if the column scope is null; its result is
                // unused.
                column.getClass();
                // Unlike case 0, no change state is folded in here; the flags are used as passed,
                // with mask 17 compared to 16.
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    LocalKey typographyKey = TypographyLocals.typography;
                    // The heading takes its style from the typography set read from the composer.
                    TextComponent.text("How to pair", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypographySet) composer.read(typographyKey)).headingStyle, composer, 6, 131070);
                    // The three numbered steps are rendered as separate body text calls, in order.
                    CommonUtils.bodyText("1.  On this phone, open your lock on Chaster and go to the Footwear Control extension.", null, composer, 0);
                    CommonUtils.bodyText("2.  Find the Android Helper App card and tap “Pair Barefoot Sync App”.", null, composer, 0);
                    CommonUtils.bodyText("3.  Android will offer to open this app. Accept, and you are done.", null, composer, 6);
                    // A 4-unit spacer separates the steps from the closing note.
                    SpacerComponent.spacer(composer, SizeModifiers.height(ModifierRoot.INSTANCE, 4.0f));
                    LocalKey noteKey = TypographyLocals.typography;
                    // The note fills the width and uses the muted palette color and the note
                    // style.
                    TextComponent.text("There is no code to type and nothing to scan. The link carries everything, and it never leaves your phone and your Keyholder's extension.", SizeModifiers.fillWidth, Palette.muted, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypographySet) composer.read(noteKey)).noteStyle, composer, 48, 131064);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                MeasureContext measureContext = (MeasureContext) first;
                MeasurableItem measurable = (MeasurableItem) second;
                ConstraintsBox constraints = (ConstraintsBox) third;
                // The inset is 10 units converted to pixels by the measure context.
                int padding = measureContext.toPixels(10.0f);
                int doubled = padding * 2;
                // measure with the horizontal padding taken off, then report a narrower width
                PlacedItem placed = measurable.measure(ConstraintsUtils.offset(constraints.value, doubled, 0));
                // Example: if 10 units convert to 25 pixels, doubled is 50, a child measured 300
                // wide is reported as 250 wide, and PlacementAction receives padding 25 with 1 as
                // its second argument.
                return measureContext.layout(placed.width - doubled, placed.height, EmptyLineMap.INSTANCE, new PlacementAction(padding, 1, placed));
            }
            case 3: {
                MeasureContext measureContext = (MeasureContext) first;
                MeasurableItem measurable = (MeasurableItem) second;
                ConstraintsBox constraints = (ConstraintsBox) third;
                int padding = measureContext.toPixels(10.0f);
                int doubled = padding * 2;
                // measure with the vertical padding taken off, then report a shorter height
                PlacedItem placed = measurable.measure(ConstraintsUtils.offset(constraints.value, 0, doubled));
                // Example: with the same 25-pixel inset, a child measured 300 high is reported as
                // 250 high, and PlacementAction receives 0 as its second argument.
                return measureContext.layout(placed.width, placed.height - doubled, EmptyLineMap.INSTANCE, new PlacementAction(padding, 0, placed));
            }
            // Plain row label. Like every row case below, it null-checks the scope with getClass
            // and skips when shouldRender declines.
            case 4: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label in the default color.
            case 5: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Unpair this phone", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Unlike the plain labels, passes Palette.danger as the color and 262138 rather than
            // 262142 as the final argument.
            case 6: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Unpair", null, Palette.danger, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label, drawn in the default color rather than the danger color of case 6.
            case 7: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Keep paired", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label with the same arguments as case 4.
            case 8: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Sync now", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Another danger-colored label, passing the same arguments as case 6.
            case 9: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Replace pairing", null, Palette.danger, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label; case 9 is its danger-colored neighbour.
            case 10: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Keep current pairing", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Column help block: a heading in the typography heading style, then one body
            // paragraph about which browser to open links in.
            case 11: {
                ColumnContentScope column = (ColumnContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                column.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    // The typography set is read straight from the composer here, with no local
                    // key variable as in case 1.
                    TextComponent.text("Opened the link and nothing happened?", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypographySet) composer.read(TypographyLocals.typography)).headingStyle, composer, 6, 131070);
                    CommonUtils.bodyText("Use your phone's own browser rather than a browser inside another app. Links opened inside Chaster's in-app browser sometimes cannot hand off to other apps.", null, composer, 0);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label with the same arguments as case 4.
            case 12: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Allow", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label, differing from case 12 only in its text.
            case 13: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Allow notifications", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label with the same arguments as case 4.
            case 14: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Open the camera", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label with the same arguments as case 4.
            case 15: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Get the update", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label with the same arguments as case 4.
            case 16: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Allow location", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label, worded slightly differently from case 14.
            case 17: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Open camera", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Plain row label; case 19 is its shorter, danger-colored neighbour.
            case 18: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Give up on this task", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Danger-colored label, passing the same arguments as case 6.
            case 19: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Give up", null, Palette.danger, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
            // Reached by every kind of 20 or above, each rendering this same plain label.
            default: {
                RowContentScope row = (RowContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = ((Integer) third).intValue();
                row.getClass();
                if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    TextComponent.text("Keep going", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipRemaining();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
