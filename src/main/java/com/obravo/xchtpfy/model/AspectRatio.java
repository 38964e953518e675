/*
 * Divides a width and height by their greatest common divisor, so equal ratios compare and hash
 * alike and can serve as SizeMap keys.
 */
package com.obravo.xchtpfy.model;

/**
 * A width to height ratio in lowest terms, so that 1080:1920 and 9:16 are the same key.
 */
public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        // A zero gcd only happens for 0:0, which is kept as is rather than divided. For 1080 and
        // 1920 the gcd is 120, giving 9:16.
        return gcd == 0 ? new AspectRatio(x, y) : new AspectRatio(x / gcd, y / gcd);
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).x == x && ((AspectRatio) o).y == y;
    }

    @Override
    public int hashCode() {
        return x * 31 + y;
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
