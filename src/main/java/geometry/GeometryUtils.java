/*
 * Static float helpers for plane geometry: straight-line distance, the largest distance from a
 * point to a rectangle's four corners, linear interpolation, and a test that all array elements
 * are equal. maxCornerDistance computes four distance results and picks the largest with maxOf4.
 */
package geometry;

public abstract class GeometryUtils {

    public static boolean allEqual(float[] values) {
        // Empty and single-element arrays count as all equal. Any NaN element makes the result
        // false, because NaN never equals the first value.
        if (values.length <= 1) {
            return true;
        }
        float first = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] != first) {
                return false;
            }
        }
        return true;
    }

    public static float distance(float aX, float aY, float bX, float bY) {
        return (float) Math.hypot(bX - aX, bY - aY);
    }

    public static float maxCornerDistance(float cx, float cy, float left, float top, float right, float bottom) {
        return maxOf4(
                distance(cx, cy, left, top),
                distance(cx, cy, right, top),
                distance(cx, cy, right, bottom),
                distance(cx, cy, left, bottom)
        );
    }

    public static float lerp(float q1, float q2, float q3) {
        // q3 = 0 yields q1 and q3 = 1 yields q2; e.g. q1 = 2, q2 = 6, q3 = 0.25 gives 0.75*2 +
        // 0.25*6 = 3.
        return (1 - q3) * q1 + q3 * q2;
    }

    private static float maxOf4(float a, float b, float c, float d) {
        // Ties go to the later argument, so equal values all return d.
        if (a > b && a > c && a > d) {
            return a;
        } else if (b > c && b > d) {
            return b;
        } else if (c > d) {
            return c;
        }
        return d;
    }
}
