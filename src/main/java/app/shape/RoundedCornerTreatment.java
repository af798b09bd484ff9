/*
 * Draws a corner as a V from three points: two at half the square root of two times the stored
 * radius either side of interpolation, and an apex above them; the angle and radius arguments are
 * ignored.
 */
package app.shape;

public final class RoundedCornerTreatment extends CornerTreatment {

    public final float radius;

    public RoundedCornerTreatment(float radius) {
        // The stored radius is 0.001 less than the argument.
        this.radius = radius - 0.001F;
    }

    @Override
    public void getCornerPath(float angle, float interpolation, float radius, ShapePath shapePath) {
        float sqrt2 = (float) (Math.sqrt(2) * this.radius / 2);
        // Since sqrt2 squared is half of radius squared, this equals sqrt2; for a stored radius of
        // 2 both are about 1.414, and the apex y is about -0.828.
        float sqrt =
                (float) Math.sqrt(Math.pow(this.radius, 2.0) - Math.pow(sqrt2, 2.0));

        var x = interpolation - sqrt2;
        var y = (float) -(Math.sqrt(2) * this.radius - this.radius) + sqrt;
        
        shapePath.moveTo(x, y);

        var x1 = interpolation;
        var y1 = (float) -(Math.sqrt(2) * this.radius - this.radius);
        shapePath.lineTo(x1, y1);

        var x2 = interpolation + sqrt2;
        var y2 = (float) -(Math.sqrt(2) * this.radius - this.radius) + sqrt;
        shapePath.lineTo(x2, y2);
    }
}
