/*
 * Holds one capture's settings in final fields set only by the constructor; CaptureController
 * casts each config of a request to this type and passes it to the camera's capture.
 */
package unnamed;

import java.util.List;

/** One capture's configuration: its surfaces, options, template, callbacks and tags. */
public final class CaptureConfigItem {
    public final List surfaces;
    public final OptionsWrapper options;
    public final int template;
    public final List callbacks;
    public final TagValues tags;

    public CaptureConfigItem(List surfaces, OptionsWrapper options, int template, List callbacks, TagValues tags) {
        this.surfaces = surfaces;
        this.options = options;
        this.template = template;
        this.callbacks = callbacks;
        this.tags = tags;
    }
}
