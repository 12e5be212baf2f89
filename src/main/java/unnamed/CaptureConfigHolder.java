package unnamed;

import java.util.List;

/** An output of a capture session: its surface and the surfaces that share it. */
public final class CaptureConfigHolder {
    public final SessionSurface config;
    public final List<SessionSurface> surfaces;

    public CaptureConfigHolder(SessionSurface config, List<SessionSurface> surfaces) {
        this.config = config;
        this.surfaces = surfaces;
    }
}
