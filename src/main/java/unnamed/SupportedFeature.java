/*
 * Marks a feature as supported and carries the FeatureGroup it resolved to. equals compares the
 * groups by reference, hashCode uses the group's own hash, and a null group makes hashCode throw.
 */
package unnamed;

public final class SupportedFeature implements FeatureSupport {
    public final FeatureGroup resolvedFeatureGroup;

    public SupportedFeature(FeatureGroup featureGroup) {
        this.resolvedFeatureGroup = featureGroup;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedFeature)) {
            return false;
        }
        return this.resolvedFeatureGroup == ((SupportedFeature) obj).resolvedFeatureGroup;
    }

    public final int hashCode() {
        return this.resolvedFeatureGroup.hashCode();
    }

    public final String toString() {
        return "Supported(resolvedFeatureGroup=" + this.resolvedFeatureGroup + ")";
    }
}
