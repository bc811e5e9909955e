// Stands in for ZXing's FormatInformation: decodes a QR symbol's 15-bit format information, a
// BCH(15,5) codeword (generator 0x537) XORed with the mask 0x5412, into its data mask.
package com.google.zxing.qrcode.decoder;

public final class FormatInformation {

    private static final int MASK = 0x5412;

    public final int dataMask;

    /**
     * Keeps only the data mask and drops the two error correction bits, unlike ZXing, which also
     * keeps the error correction level.
     */
    private FormatInformation(int data) {
        this.dataMask = data & 7;
    }

    /** The masked codeword of 5 data bits: 2 of error correction level, 3 of data mask. */
    private static int encode(int data) {
        int remainder = data << 10;
        for (int bit = 14; bit >= 10; bit--) {
            if ((remainder & (1 << bit)) != 0) {
                remainder ^= 0x537 << (bit - 10);
            }
        }
        return ((data << 10) | remainder) ^ MASK;
    }

    /** The format nearest to either copy, if it differs from it in 3 bits or fewer, else null. */
    public static FormatInformation doDecodeFormatInformation(int maskedFormatInfo1, int maskedFormatInfo2) {
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int data = 0; data < 32; data++) {
            int codeword = encode(data);
            int distance = Math.min(Integer.bitCount(codeword ^ maskedFormatInfo1), Integer.bitCount(codeword ^ maskedFormatInfo2));
            if (distance < bestDistance) {
                best = data;
                bestDistance = distance;
            }
        }
        return bestDistance <= 3 ? new FormatInformation(best) : null;
    }
}
