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
     * Fixed-size list: set and get work, but adding or removing throws.
     */
    public static final List ALLOWED_CODES = Arrays.asList(new Integer[]{1, 5, 3});
    public final ArrayList captureConfigs;
    public final CaptureConfigHolder captureConfig;
    public final CaptureConfigItem callback;
    public final InputConfiguration inputConfig;
    public final List inputs;
    public final List outputs;
    public final SessionParams sessionParams;
    public final int sessionType;
    public final List surfaces;

    public CaptureSessionConfig(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, CaptureConfigItem captureConfigItem, SessionParams sessionParams, InputConfiguration inputConfiguration, int i, CaptureConfigHolder captureConfigHolder) {
        this.captureConfigs = arrayList;
        // These wrappers are views, so later changes to the passed lists show through, while
        // callers cannot modify them. captureConfigs is kept as given and stays mutable.
        this.outputs = Collections.unmodifiableList(arrayList2);
        this.inputs = Collections.unmodifiableList(arrayList3);
        this.surfaces = Collections.unmodifiableList(arrayList4);
        this.sessionParams = sessionParams;
        this.callback = captureConfigItem;
        this.inputConfig = inputConfiguration;
        this.sessionType = i;
        this.captureConfig = captureConfigHolder;
    }

    /**
     * Every list starts empty. The callback gets template -1 and copies of its inputs, with no
     * session params, no input configuration and session type 0.
     */
    public static CaptureSessionConfig createEmpty() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList(0);
        ArrayList arrayList3 = new ArrayList(0);
        ArrayList arrayList4 = new ArrayList(0);
        HashSet hashSet = new HashSet();
        EditableOptions create = EditableOptions.create();
        ArrayList arrayList5 = new ArrayList();
        TagValues tagValues = OptionsFactory.create();
        ArrayList arrayList6 = new ArrayList(hashSet);
        OptionsWrapper optionsWrapper = OptionsWrapper.from(create);
        ArrayList arrayList7 = new ArrayList(arrayList5);
        // copy the tags into a fresh map
        ArrayMap arrayMap = new ArrayMap();
        ArrayMap tags = tagValues.tags;
        for (String key : (Set<String>) tags.keySet()) {
            arrayMap.put(key, tags.get(key));
        }
        return new CaptureSessionConfig(arrayList, arrayList2, arrayList3, arrayList4, new CaptureConfigItem(arrayList6, optionsWrapper, -1, arrayList7, new TagValues(arrayMap)), null, null, 0, null);
    }

    public final List getAllCaptureConfigs() {
        // Flattens holders in order: each holder's config, then its surfaces. The result mixes
        // both kinds and cannot be modified.
        ArrayList arrayList = new ArrayList();
        Iterator it = this.captureConfigs.iterator();
        while (it.hasNext()) {
            CaptureConfigHolder captureConfigHolder = (CaptureConfigHolder) it.next();
            arrayList.add(captureConfigHolder.config);
            Iterator it2 = captureConfigHolder.surfaces.iterator();
            while (it2.hasNext()) {
                arrayList.add((SessionSurface) it2.next());
            }
        }
        return Collections.unmodifiableList(arrayList);
    }
}
