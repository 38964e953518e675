package com.obravo.xchtpfy.model;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Camera sizes grouped by their aspect ratio.
 */
public class SizeMap {
    private final Map<AspectRatio, SortedSet<Size>> ratios = new HashMap<>();

    public void add(Size size) {
        ratios.computeIfAbsent(AspectRatio.of(size.getWidth(), size.getHeight()), ratio -> new TreeSet<>()).add(size);
    }

    public void clear() {
        ratios.clear();
    }

    /**
     * The sizes of one ratio from the smallest up; empty when there is none of that ratio.
     */
    public SortedSet<Size> sizes(AspectRatio ratio) {
        SortedSet<Size> sizes = ratios.get(ratio);
        return sizes == null ? new TreeSet<>() : sizes;
    }
}
