// Stands in for ZXing's FormatException: thrown when a QR symbol's format or version cannot be read.
package com.google.zxing;

/**
 * Extends Exception here; ZXing's extends ReaderException.
 */
public final class FormatException extends Exception {

    public static FormatException getFormatInstance() {
        return new FormatException();
    }
}
