/*
 * Adds a fixed offset to another corner size's result and clamps the total at zero.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {

    public final CornerSize wrapped;
    public final float offset;

    public OffsetCornerSize(float offset, CornerSize wrapped) {
        // Nested offsets are flattened into a single wrapper.
        while (wrapped instanceof OffsetCornerSize) {
            // new OffsetCornerSize(2, new OffsetCornerSize(3, base)) ends with offset 5 wrapping
            // base, so equals compares one level.
            offset += ((OffsetCornerSize) wrapped).offset;
            wrapped = ((OffsetCornerSize) wrapped).wrapped;
        }
        this.wrapped = wrapped;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OffsetCornerSize)) return false;
        OffsetCornerSize other = (OffsetCornerSize) o;
        return wrapped.equals(other.wrapped) && offset == other.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{wrapped, offset});
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // Base 4 with offset -6 gives 0, not -2.
        return Math.max(0, wrapped.getCornerSize(bounds) + offset);
    }
}
