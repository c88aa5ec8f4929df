/*
 * Immutable 2D value: every arithmetic method returns a new Point built from the final
 * coordinates, so one point can be shared between quads and animation frames without being
 * changed. normalize and clamp build on norm and operatorMultiply.
 */
package com.microblink.geometry;

/**
 * A point in the plane. The renderers also use it as a vector: corners are added, subtracted and scaled, and a vector
 * is shortened to a given length.
 */
public class Point {

    private final float mX;
    private final float mY;

    public Point(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public Point operatorPlus(Point other) {
        return new Point(mX + other.mX, mY + other.mY);
    }

    public Point operatorMinus(Point other) {
        return new Point(mX - other.mX, mY - other.mY);
    }

    public Point operatorMultiply(float factor) {
        return new Point(mX * factor, mY * factor);
    }

    /**
     * Length of this point taken as a vector from the origin.
     */
    public float norm() {
        return (float) Math.sqrt(mX * mX + mY * mY);
    }

    /**
     * Returns the vector of the given length in this vector's direction; a zero vector stays as it is.
     */
    public Point normalize(float length) {
        // For (3, 4) the norm is 5, so normalize(10) scales by 2 and gives (6, 8).
        float norm = norm();
        if (norm == 0.f) {
            return this;
        }
        return operatorMultiply(length / norm);
    }

    /**
     * Returns this vector shortened to at most the given length.
     */
    public Point clamp(float maxLength) {
        // clamp(2.5) on (3, 4) gives (1.5, 2); a vector at or under the limit is returned
        // unchanged.
        if (norm() > maxLength) {
            return normalize(maxLength);
        }
        return this;
    }

    @Override
    public String toString() {
        return "(" + mX + ", " + mY + ")";
    }
}
