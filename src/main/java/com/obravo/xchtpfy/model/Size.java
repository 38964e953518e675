/*
 * Holds an immutable pixel width and height with value equality, and orders sizes by area so that
 * SizeMap's TreeSets keep them smallest first.
 */
package com.obravo.xchtpfy.model;

/**
 * A camera size in pixels, ordered by area.
 */
public class Size implements Comparable<Size> {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public int compareTo(Size other) {
        // Areas are multiplied as long so large sizes cannot overflow int. Within one ratio, equal
        // area means equal width and height, so a SizeMap set merges only identical sizes.
        return Long.compare((long) width * height, (long) other.width * other.height);
    }
}
