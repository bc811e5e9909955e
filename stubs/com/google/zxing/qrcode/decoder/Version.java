// Stands in for ZXing's Version: a QR version number, and the decoding of the 18-bit version
// information that versions 7 to 40 carry, a BCH(18,6) codeword with generator 0x1F25.
package com.google.zxing.qrcode.decoder;

public final class Version {

    public final int versionNumber;

    /**
     * Holds only the number; ZXing's Version also carries alignment pattern centers and error
     * correction blocks, and its factory returns shared instances.
     */
    private Version(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public static Version getVersionForNumber(int versionNumber) {
        if (versionNumber < 1 || versionNumber > 40) {
            throw new IllegalArgumentException("Version " + versionNumber + " is not between 1 and 40");
        }
        return new Version(versionNumber);
    }

    private static int encode(int versionNumber) {
        int remainder = versionNumber << 12;
        for (int bit = 17; bit >= 12; bit--) {
            if ((remainder & (1 << bit)) != 0) {
                remainder ^= 0x1F25 << (bit - 12);
            }
        }
        return (versionNumber << 12) | remainder;
    }

    /** The version whose codeword is nearest to bits, if it differs in 3 bits or fewer, else null. */
    public static Version decodeVersionInformation(int versionBits) {
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int number = 7; number <= 40; number++) {
            int distance = Integer.bitCount(encode(number) ^ versionBits);
            if (distance < bestDistance) {
                best = number;
                bestDistance = distance;
            }
        }
        return bestDistance <= 3 ? new Version(best) : null;
    }
}
