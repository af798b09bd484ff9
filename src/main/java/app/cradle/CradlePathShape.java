/*
 * Feeds shapePath the coordinates for an edge of the given length, with a circular cradle around
 * center plus horizontalOffset, sized from fabRadius and cradleWidth. interpolation scales the
 * corner radius (from borderWidth), the vertical offset and the edge size. A zero cradleWidth, or
 * a vertical offset at least as large as the cradle radius, passes only the edge's end point.
 * setCradleVerticalOffset, which the constructor also uses, rejects negative offsets.
 */
package app.cradle;

import app.shape.e_2;
import app.shape.m_2;

public final class CradlePathShape extends e_2 implements Cloneable {

    public float fabRadius;
    public float borderWidth;
    public float cradleWidth;
    public float cradleVerticalOffset;
    public float horizontalOffset = 0.0f;
    public float edgeAngle = -1.0f;

    public CradlePathShape(float fabRadius, float borderWidth, float cradleVerticalOffset) {
        this.fabRadius = fabRadius;
        this.borderWidth = borderWidth;
        setCradleVerticalOffset(cradleVerticalOffset);
    }

    @Override
    public final void e(float length, float center, float interpolation, m_2 shapePath) {
        float width = this.cradleWidth;
        if (width == 0.0f) {
            shapePath.e(length, 0.0f);
            return;
        }
        float radius = this.fabRadius;
        // fabRadius 28 and cradleWidth 8 give cradleRadius (56 + 8) / 2 = 32; with interpolation
        // 0.5 and borderWidth 8, cornerRadius is 4.
        float cradleRadius = ((radius * 2.0f) + width) / 2.0f;
        float cornerRadius = interpolation * this.borderWidth;
        float offsetCenter = center + this.horizontalOffset;
        float verticalOffset = a3.a_2.c(1.0f, interpolation, cradleRadius, this.cradleVerticalOffset * interpolation);
        // Returning here keeps innerOffset below outerRadius, so the sqrt argument below stays
        // positive.
        if (verticalOffset / cradleRadius >= 1.0f) {
            shapePath.e(length, 0.0f);
            return;
        }
        float edgeSize = this.edgeAngle;
        float scaledEdge = edgeSize * interpolation;
        boolean fullArc = true;
        // With cradleWidth 8, an edgeAngle of 4 gives |8 - 8| < 0.1 and keeps the full arc. Any
        // other value forces verticalOffset to 0 and adds 1.75 degrees to arcAngle.
        boolean defaultEdge = edgeSize == -1.0f || Math.abs((edgeSize * 2.0f) - width) < 0.1f;
        if (!defaultEdge) {
            verticalOffset = 0.0f;
            fullArc = false;
        }
        float arcOffset = defaultEdge ? 0.0f : 1.75f;
        float outerRadius = cradleRadius + cornerRadius;
        float innerOffset = verticalOffset + cornerRadius;
        // With cradleRadius 32, cornerRadius 4 and verticalOffset 0: outerRadius is 36 and
        // innerOffset is 4, so distance = sqrt(1296 - 16) ≈ 35.78, cornerAngle ≈ 83.6 and arcAngle
        // ≈ 6.4 degrees.
        float distance = (float) Math.sqrt((outerRadius * outerRadius) - (innerOffset * innerOffset));
        float startX = offsetCenter - distance;
        float endX = offsetCenter + distance;
        float cornerAngle = (float) Math.toDegrees(Math.atan(distance / innerOffset));
        float arcAngle = (90.0f - cornerAngle) + arcOffset;
        shapePath.e(startX, 0.0f);
        float cornerDiameter = cornerRadius * 2.0f;
        // Corner arc in a square of side cornerDiameter centered on startX; the matching corner at
        // endX starts cornerAngle earlier, so the two mirror each other.
        shapePath.a(startX - cornerRadius, 0.0f, startX + cornerRadius, cornerDiameter, 270.0f, cornerAngle);
        if (fullArc) {
            // In the example above, the arc starts at about 173.6 degrees and sweeps about -167.2,
            // a negative sweep across the cradle.
            shapePath.a(offsetCenter - cradleRadius, (-cradleRadius) - verticalOffset, offsetCenter + cradleRadius, cradleRadius - verticalOffset, 180.0f - arcAngle, (arcAngle * 2.0f) - 180.0f);
        } else {
            // cradle drawn as two half arcs joined by a line
            float extent = radius + scaledEdge;
            float doubleEdge = scaledEdge * 2.0f;
            float left = offsetCenter - cradleRadius;
            shapePath.a(left, -extent, left + (radius + doubleEdge), extent, 180.0f - arcAngle, ((arcAngle * 2.0f) - 180.0f) / 2.0f);
            float right = offsetCenter + cradleRadius;
            shapePath.e(right - ((radius / 2.0f) + scaledEdge), extent);
            shapePath.a(right - (doubleEdge + radius), -extent, right, extent, 90.0f, -90.0f + arcAngle);
        }
        shapePath.a(endX - cornerRadius, 0.0f, endX + cornerRadius, cornerDiameter, 270.0f - cornerAngle, cornerAngle);
        shapePath.e(length, 0.0f);
    }

    public final void setCradleVerticalOffset(float offset) {
        // Zero and above are accepted; a negative value throws before the field changes.
        if (offset >= 0.0f) {
            this.cradleVerticalOffset = offset;
            return;
        }
        throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
    }
}
