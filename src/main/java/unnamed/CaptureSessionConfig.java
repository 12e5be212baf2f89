/*
 * Holds the settings for one capture session: the capture config holders, the output, input and
 * surface lists, a repeating CaptureConfigItem, session params, an optional InputConfiguration, a
 * session type and one extra holder. The constructor only stores what it is given, so a caller
 * builds every list first. createEmpty fills all of these with empty or null values.
 * getAllCaptureConfigs flattens the holders into one read-only list.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CaptureSessionConfig {
    /**
     * Arrays.asList gives a fixed-size list of 1, 5 and 3, so add or remove on it throws.
     */
    public static final List ALLOWED_CODES = Arrays.asList(new Integer[]{1, 5, 3});
    /**
     * Kept as the caller's list, not wrapped, so it stays writable and later changes by the caller
     * show through.
     */
    public final ArrayList captureConfigs;
    public final CaptureConfigHolder captureConfig;
    public final CaptureConfigItem callback;
    public final InputConfiguration inputConfig;
    public final List inputs;
    public final List outputs;
    public final SessionParams sessionParams;
    public final int sessionType;
    public final List surfaces;

    public CaptureSessionConfig(ArrayList captureConfigs, ArrayList outputs, ArrayList inputs, ArrayList surfaces, CaptureConfigItem callback, SessionParams sessionParams, InputConfiguration inputConfig, int sessionType, CaptureConfigHolder captureConfig) {
        this.captureConfigs = captureConfigs;
        // unmodifiableList is a read-only view. Writes through these fields throw, but later
        // changes to the passed lists still show.
        this.outputs = Collections.unmodifiableList(outputs);
        this.inputs = Collections.unmodifiableList(inputs);
        this.surfaces = Collections.unmodifiableList(surfaces);
        this.sessionParams = sessionParams;
        this.callback = callback;
        this.inputConfig = inputConfig;
        this.sessionType = sessionType;
        this.captureConfig = captureConfig;
    }

    /**
     * Every list starts empty, sessionParams, inputConfig and captureConfig are null, and
     * sessionType is 0. Only the callback item is built out.
     */
    public static CaptureSessionConfig createEmpty() {
        ArrayList captureConfigs = new ArrayList();
        ArrayList outputs = new ArrayList(0);
        ArrayList inputs = new ArrayList(0);
        ArrayList surfaces = new ArrayList(0);
        HashSet surfaceSet = new HashSet();
        EditableOptions options = EditableOptions.create();
        ArrayList callbacks = new ArrayList();
        TagValues tagValues = OptionsFactory.create();
        // The surface set is empty, so the item gets an empty surface list.
        ArrayList surfacesCopy = new ArrayList(surfaceSet);
        OptionsWrapper optionsWrapper = OptionsWrapper.from(options);
        ArrayList callbacksCopy = new ArrayList(callbacks);
        // copy the tags into a fresh map
        ArrayMap tagsCopy = new ArrayMap();
        ArrayMap tags = tagValues.tags;
        for (String key : (Set<String>) tags.keySet()) {
            tagsCopy.put(key, tags.get(key));
        }
        // The item gets -1 as its int field, with empty surface, callback and tag collections.
        return new CaptureSessionConfig(captureConfigs, outputs, inputs, surfaces, new CaptureConfigItem(surfacesCopy, optionsWrapper, -1, callbacksCopy, new TagValues(tagsCopy)), null, null, 0, null);
    }

    /**
     * Lists each holder's config and then that holder's surfaces, in holder order. Two holders
     * with one and two surfaces give 2 + 3 = 5 entries, returned as a read-only list.
     */
    public final List getAllCaptureConfigs() {
        ArrayList all = new ArrayList();
        Iterator it = this.captureConfigs.iterator();
        while (it.hasNext()) {
            CaptureConfigHolder captureConfigHolder = (CaptureConfigHolder) it.next();
            all.add(captureConfigHolder.config);
            Iterator it2 = captureConfigHolder.surfaces.iterator();
            while (it2.hasNext()) {
                all.add((SessionSurface) it2.next());
            }
        }
        return Collections.unmodifiableList(all);
    }
}
