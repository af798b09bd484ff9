/*
 * A corner size fixed at construction: it returns the stored value whatever bounds are passed, and
 * two instances are equal when their sizes compare equal with ==.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {

    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbsoluteCornerSize)) return false;
        AbsoluteCornerSize other = (AbsoluteCornerSize) o;
        return size == other.size;
    }

    @Override
    public int hashCode() {
        // The float is boxed into a one-element array so that Arrays.hashCode hashes it as a
        // Float.
        return Arrays.hashCode(new Object[]{size});
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
