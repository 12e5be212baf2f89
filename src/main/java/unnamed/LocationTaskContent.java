/*
 * Composable body of a location task screen, called with a composer and change flags. It shows the
 * task's place name, an optional foot note, a quoted note and a shoes-off rule. Below that comes a
 * checklist of requirements, with progress bars on unmet ones, and then one of several location
 * states: location missing, arrival known, a status message, or a waiting hint. A give-up button
 * row and a closing hint end the content. Each optional part opens a group under its own key in
 * both branches, so the group sequence matches whichever branch runs.
 */
package unnamed;

import com.barefootprotocol.app.data.GeoTask;

import java.util.List;

public final class LocationTaskContent implements TripleFunction {

    /**
     * Rows for the checklist. Each item is read for met, label, detail and progress.
     */
    public final List requirements;

    public final boolean hasLocation;

    /**
     * Handed to the give-up action only when that action is first stored in the remembered slot.
     */
    public final TaskActions keyholderCallback;

    /**
     * When non-null, takes precedence over statusMessage and brings up the take-photo button.
     */
    public final ArrivalStatus arrival;

    public final StatusMessage statusMessage;

    /**
     * While true, the take-photo and give-up buttons are passed a disabled state.
     */
    public final boolean busy;

    public final Thunk onRequestLocation;

    public final Thunk onTakePhoto;

    public final GeoTask task;

    public LocationTaskContent(GeoTask geoTask, List list, boolean hasLocation, Thunk onRequestLocation, ArrivalStatus arrival, Thunk onTakePhoto, boolean busy, StatusMessage statusMessage, TaskActions keyholderCallback) {
        this.task = geoTask;
        this.requirements = list;
        this.hasLocation = hasLocation;
        this.onRequestLocation = onRequestLocation;
        this.arrival = arrival;
        this.onTakePhoto = onTakePhoto;
        this.busy = busy;
        this.statusMessage = statusMessage;
        this.keyholderCallback = keyholderCallback;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        int flags = (Integer) flagsArg;
        // The second argument is false only when flags & 17 is exactly 16, for example flags 16 or
        // 48. It is true for 0, 1 or 17. When shouldRender returns false, the whole body is
        // skipped through skipToGroupEnd.
        if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
            Helpers.heading("Location task", composer, 6);
            GeoTask task = this.task;
            String placeName = task.placeName;
            // A null place name becomes an empty string, and the blank check below then replaces
            // it with a generic line, so the headline is never empty.
            String name = placeName == null ? "" : placeName;
            if (TextChecks.isBlank(name)) {
                name = "A place your Keyholder chose";
            }
            LocalKey typographyKey = ThemeLocals.typography;
            TextBlock.render(name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typographyKey)).headline, composer, 0, 131070);
            String footNote = task.onFeet;
            // Null and blank foot notes both collapse to null, so a single check picks the branch
            // below.
            if (footNote == null || TextChecks.isBlank(footNote)) {
                footNote = null;
            }
            BaseModifier modifier = BaseModifier.INSTANCE;
            if (footNote == null) {
                // The empty branch still opens and closes a group under its own key, distinct from
                // the filled branch. The composer sees one group here whether or not the note
                // shows.
                composer.startGroup(-1559217029);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1559217028);
                Spacers.space(composer, Sizes.height(modifier, 4.0f));
                TextStyling labelStyle = ((TextStyles) composer.consume(typographyKey)).label;
                TextBlock.render("On your feet: ".concat(footNote), null, Palette.muted, 0L, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 0, 131066);
                composer.endGroup(false);
            }
            String note = task.keyholderNote;
            if (note == null || TextChecks.isBlank(note)) {
                note = null;
            }
            if (note == null) {
                composer.startGroup(-1559019249);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1559019248);
                // Wraps the note in curly double quotes before rendering it in the accent colour.
                String quoted = "\u201c" + note + "\u201d";
                TextStyling noteStyle = ((TextStyles) composer.consume(typographyKey)).body;
                TextBlock.render(quoted, null, Palette.accent, 0L, null, 0L, 0L, 0, false, 0, 0, noteStyle, composer, 0, 131066);
                composer.endGroup(false);
            }
            // Only the flag decides whether the rule line is shown. Its text is fixed.
            if (task.shoesOffInPublic) {
                composer.startGroup(-1558650193);
                TextStyling ruleStyle = ((TextStyles) composer.consume(typographyKey)).body;
                TextBlock.render("Shoes and socks come off in public \u2014 at the location, not in the car.", null, Palette.muted, 0L, null, 0L, 0L, 0, false, 0, 0, ruleStyle, composer, 6, 131066);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1558449995);
                composer.endGroup(false);
            }
            List<RequirementItem> list = this.requirements;
            boolean empty = list.isEmpty();
            // Value that rememberedValue returns while a slot has never been written. It is
            // compared against below to detect first composition.
            Sentinel emptyMarker = Remembered.EMPTY;
            if (empty) {
                composer.startGroup(-1556507659);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1557906875);
                // Gap between the header block and the checklist. It is only added when there is
                // at least one requirement.
                Spacers.space(composer, Sizes.height(modifier, 8.0f));
                // One checklist row per requirement, with a progress bar while it is not met
                for (RequirementItem item : list) {
                    FillModifier fillWidth = Sizes.FILL_WIDTH;
                    UiModifier rowModifier = Helpers.padded(fillWidth, 0.0f, 3.0f, 1);
                    ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.top, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierTools.materialize(composer, rowModifier);
                    NodeFactory factory = NodeSetters.factory;
                    // The node is created while the composer is inserting and reused otherwise. In
                    // both cases the setters that follow write policy, locals, key hash, attach
                    // hook and modifier onto that node in the same order.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.measurePolicy;
                    NodeUpdater.set(setPolicy, composer, columnPolicy);
                    NodeSetter setLocals = NodeSetters.locals;
                    NodeUpdater.set(setLocals, composer, locals);
                    NodeSetter setKeyHash = NodeSetters.keyHash;
                    NodeUpdater.set(setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeHook onAttach = NodeSetters.onAttach;
                    NodeUpdater.apply(composer, onAttach);
                    NodeSetter setModifier = NodeSetters.modifier;
                    NodeUpdater.set(setModifier, composer, materialized);
                    VerticalAlign centerVertically = Alignments.centerVertically;
                    // Inner row inside each item's column. It holds the mark, the label and the
                    // detail, centred vertically.
                    RowPolicy rowPolicy = RowPolicies.create(Arrangements.start, centerVertically, composer, 48);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap rowLocals = composer.currentLocals();
                    UiModifier rowMaterialized = ModifierTools.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, rowPolicy);
                    NodeUpdater.set(setLocals, composer, rowLocals);
                    NodeUpdater.set(setKeyHash, composer, Integer.valueOf(rowHash));
                    NodeUpdater.apply(composer, onAttach);
                    NodeUpdater.set(setModifier, composer, rowMaterialized);
                    boolean met = item.met;
                    // A met item shows a check mark in the success colour, and an unmet one a
                    // bullet in the muted colour.
                    String mark = met ? "\u2713" : "\u2022";
                    LocalKey rowTypography = ThemeLocals.typography;
                    TextStyling markStyle = ((TextStyles) composer.consume(rowTypography)).label;
                    TextBlock.render(mark, null, met ? Palette.success : Palette.muted, 0L, null, 0L, 0L, 0, false, 0, 0, markStyle, composer, 0, 131066);
                    Spacers.space(composer, Sizes.width(8.0f));
                    String label = item.label;
                    TextStyling labelBody = ((TextStyles) composer.consume(rowTypography)).body;
                    long labelColor = met ? Palette.success : Palette.primary;
                    // Weight 1 with fill lets the label take the remaining width, which pushes the
                    // detail to the row's end.
                    TextBlock.render(label, new WeightModifier(1.0f, true), labelColor, 0L, null, 0L, 0L, 0, false, 0, 0, labelBody, composer, 0, 131064);
                    String detail = item.detail;
                    TextStyling detailBody = ((TextStyles) composer.consume(rowTypography)).body;
                    TextBlock.render(detail, null, met ? Palette.success : Palette.primary, 0L, null, 0L, 0L, 0, false, 0, 0, detailBody, composer, 0, 131066);
                    // Closes the inner row node. The column stays open so the progress bar can sit
                    // under the row.
                    composer.endGroup(true);
                    Number progress = item.progress;
                    // A bar appears only for an unmet item with a non-null progress. A met item
                    // never shows one, even if progress is set.
                    Number shownProgress = met ? null : progress;
                    if (shownProgress == null) {
                        composer.startGroup(-1911180917);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1911180916);
                        float progressValue = shownProgress.floatValue();
                        Spacers.space(composer, Sizes.height(modifier, 4.0f));
                        boolean changed = composer.changed(progressValue);
                        Object remembered = composer.rememberedValue();
                        // The supplier is rebuilt on first composition or when the value changes.
                        // For example, progress moving from 0.4 to 0.6 stores a new one, while an
                        // unchanged 0.4 reuses the stored supplier.
                        if (changed || remembered == emptyMarker) {
                            remembered = new ProgressSupplier(progressValue);
                            composer.updateRememberedValue(remembered);
                        }
                        ProgressBars.linear((Thunk) remembered, fillWidth, 0L, 0L, 0, 0.0f, null, composer, 48);
                        composer.endGroup(false);
                    }
                    // Closes this item's column node, so the next item starts a fresh column.
                    composer.endGroup(true);
                }
                composer.endGroup(false);
            }
            Spacers.space(composer, Sizes.height(modifier, 8.0f));
            // Without location, the screen asks for it. With location, arrival wins, then
            // statusMessage, and if both are null a waiting hint is shown.
            if (this.hasLocation) {
                composer.startGroup(1612375736);
                ArrivalStatus status = this.arrival;
                if (status != null) {
                    boolean unmet = status.unmetRequirements;
                    composer.startGroup(-1555934655);
                    // The headline reads Camera unlocked when requirements are unmet and You are
                    // there when they are met. Both are shown in the success colour.
                    String headline = unmet ? "Camera unlocked" : "You are there";
                    TextStyling titleStyle = ((TextStyles) composer.consume(ThemeLocals.typography)).title;
                    TextBlock.render(headline, null, Palette.success, 0L, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 131066);
                    if (unmet) {
                        composer.startGroup(-1555680734);
                        // The arrival's reason is spliced between the two sentences, explaining
                        // that the photo can still be sent with the unmet requirements noted.
                        Helpers.hint(Formatting.concat("The requirements are not met. ", status.reason,
                                ". You can still take the photo, and it will be sent with that noted on it for your Keyholder to judge."),
                                null, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1554955179);
                        composer.endGroup(false);
                    }
                    Spacers.space(composer, Sizes.height(modifier, 4.0f));
                    // The take-photo button is passed !busy, so it is disabled while busy.
                    Buttons.filled(this.onTakePhoto, null, !this.busy, null, null, null, null, null, ButtonLabels.takePhoto, composer, 805306368, 506);
                    composer.endGroup(false);
                } else {
                    StatusMessage message = this.statusMessage;
                    if (message != null) {
                        composer.startGroup(-1554768218);
                        String title = message.title;
                        LocalKey messageTypography = ThemeLocals.typography;
                        TextStyling titleStyle = ((TextStyles) composer.consume(messageTypography)).title;
                        TextBlock.render(title, null, Palette.muted, 0L, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 131066);
                        TextStyling bodyStyle = ((TextStyles) composer.consume(messageTypography)).body;
                        // The status detail is rendered in italics under the muted title.
                        TextBlock.render(message.detail, null, 0L, 0L, FontStyles.ITALIC, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 1572864, 131006);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1612424272);
                        Helpers.hint("Working out where you are\u2026", null, composer, 6);
                        composer.endGroup(false);
                    }
                }
                composer.endGroup(false);
            } else {
                composer.startGroup(-1556424052);
                TextStyling titleStyle = ((TextStyles) composer.consume(ThemeLocals.typography)).title;
                TextBlock.render("Location is needed for this task", null, Palette.muted, 0L, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 6, 131066);
                Helpers.hint("The app cannot tell whether you have arrived without it. It is used only while a task like this is running.", null, composer, 0);
                Spacers.space(composer, Sizes.height(modifier, 4.0f));
                Buttons.filled(this.onRequestLocation, null, false, null, null, null, null, null, ButtonLabels.grantLocation, composer, 805306368, 510);
                composer.endGroup(false);
            }
            // The gap before the button row is added in every location state.
            Spacers.space(composer, Sizes.height(modifier, 12.0f));
            // Row holding the give-up button
            FillModifier rowWidth = Sizes.FILL_WIDTH;
            // Button row that spans the full width, with items spaced 8 apart at the top
            // alignment.
            RowPolicy buttonRowPolicy = RowPolicies.create(new SpacedArrangement(8.0f, new HorizontalAlign(1)), Alignments.top, composer, 6);
            int buttonRowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap buttonRowLocals = composer.currentLocals();
            UiModifier buttonRowModifier = ModifierTools.materialize(composer, rowWidth);
            NodeFactory buttonRowFactory = NodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(buttonRowFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.measurePolicy, composer, buttonRowPolicy);
            NodeUpdater.set(NodeSetters.locals, composer, buttonRowLocals);
            NodeUpdater.set(NodeSetters.keyHash, composer, Integer.valueOf(buttonRowHash));
            NodeUpdater.apply(composer, NodeSetters.onAttach);
            NodeUpdater.set(NodeSetters.modifier, composer, buttonRowModifier);
            Object giveUpAction = composer.rememberedValue();
            // The action is created only while the slot is empty, so later recompositions reuse
            // the first stored action and the keyholderCallback it captured.
            if (giveUpAction == emptyMarker) {
                giveUpAction = new ActionLambda(this.keyholderCallback, 8);
                composer.updateRememberedValue(giveUpAction);
            }
            // Gets the same !busy flag as the take-photo button.
            Buttons.outlined((Thunk) giveUpAction, null, !this.busy, null, null, null, null, ButtonLabels.giveUp, composer, 805306374, 506);
            // Closes the button row node before the hint, so the hint sits below the row rather
            // than inside it.
            composer.endGroup(true);
            Helpers.hint("Giving up costs nothing automatically. Your Keyholder is told, and decides.", null, composer, 6);
        } else {
            // Reached when shouldRender returns false. The composer jumps past everything this
            // call would have emitted.
            composer.skipToGroupEnd();
        }
        // Returns the unit value, since the call emits UI rather than computing a result.
        return UnitValue.INSTANCE;
    }
}
