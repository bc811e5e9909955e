// Stands in for ZXing's DataMask: the eight QR data masks, in the order of their 3-bit reference.
// isMasked(i, j) tells whether the module at row i, column j is inverted.
package com.google.zxing.qrcode.decoder;

public enum DataMask {
    MASK_000, MASK_001, MASK_010, MASK_011, MASK_100, MASK_101, MASK_110, MASK_111;

    public boolean isMasked(int i, int j) {
        switch (this) {
            case MASK_000:
                return (i + j) % 2 == 0;
            case MASK_001:
                return i % 2 == 0;
            case MASK_010:
                return j % 3 == 0;
            case MASK_011:
                return (i + j) % 3 == 0;
            case MASK_100:
                return (i / 2 + j / 3) % 2 == 0;
            case MASK_101:
                return (i * j) % 2 + (i * j) % 3 == 0;
            case MASK_110:
                return ((i * j) % 2 + (i * j) % 3) % 2 == 0;
            default:
                return ((i + j) % 2 + (i * j) % 3) % 2 == 0;
        }
    }
}
