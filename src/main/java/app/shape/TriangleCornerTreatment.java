/*
 * Resets the path from radius times interpolation, then draws one line to (radius × interpolation,
 * 0).
 */
package app.shape;

import corner.BaseCornerTreatment;

public final class TriangleCornerTreatment extends BaseCornerTreatment {

    @Override
    public void getCornerPath(ShapePath shapePath, float interpolation, float radius) {
        shapePath.reset(0F, radius * interpolation, 180F, 90F);

        // sin 90° is 1 and sin 0° is 0; radius 8 and interpolation 0.5 give the point (4, 0).
        double cos = Math.sin(Math.toRadians(90F));
        double sin = Math.sin(Math.toRadians(0F));

        float triangleHypotenuseAngle = (float) (cos * radius * interpolation);
        float triangleOppositeSide = (float) (sin * radius * interpolation);

        shapePath.lineTo(triangleHypotenuseAngle, triangleOppositeSide);
    }
}
