/*
 * Immutable path command that holds two relative offset pairs, compared by value, with a hash and
 * a text form built from the same four floats.
 */
package unnamed;

public final class RelativeCurveTo extends PathCommand {

    public final float dy2;

    public final float dy1;

    public final float dx2;

    public final float dx1;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0. This keeps
        // equals in step with the Float.hashCode values used below.
        return Float.compare(this.dx1, relativeCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeCurveTo.dy2) == 0;
    }

    public final int hashCode() {
        // Folds the fields in the order dx1, dy1, dx2 through Formatting.hashStep with multiplier
        // 31, then adds the hash of dy2 last.
        return Float.hashCode(this.dy2) + Formatting.hashStep(this.dx2, Formatting.hashStep(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    public final String toString() {
        // For the values 1, 2, 3, 4, the text begins RelativeReflectiveCurveTo(dx1=1.0, dy1=2.0,
        // dx2=3.0, dy2= and then dy2 and ')' are passed to Formatting.closeWith.
        StringBuilder sb = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return Formatting.closeWith(sb, this.dy2, ')');
    }
}
