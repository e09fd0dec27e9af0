/*
 * Immutable value holding x, y and a float named angleSquare, all set once by the constructor.
 * toString prints all three, for example point: (1.0, 2.0), angleSquare: 0.5.
 */
package app.shape;

public final class PointWithAngle {
    private final float x;
    private final float y;
    private final float angleSquare;

    public PointWithAngle(final float x, final float y, final float angleSquare) {
        this.x = x;
        this.y = y;
        this.angleSquare = angleSquare;
    }

    public final float getAngleSquare() {
        return this.angleSquare;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    @Override
    public String toString() {
        return "point: (" + this.x + ", " + this.y + "), angleSquare: " + this.angleSquare;
    }
}
