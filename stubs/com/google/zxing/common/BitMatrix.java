// Stands in for ZXing's BitMatrix: a grid of dark (true) and light modules, addressed as (x, y).
package com.google.zxing.common;

public final class BitMatrix {

    public final int width;
    public final int height;
    private final boolean[] bits;

    /**
     * Unlike ZXing, accepts dimensions below 1 without throwing IllegalArgumentException.
     */
    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }

    public void flip(int x, int y) {
        bits[y * width + x] = !bits[y * width + x];
    }
}
