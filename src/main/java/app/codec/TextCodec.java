/*
 * Turns a string into a ByteBuffer that wraps its UTF-8 bytes; the private constructor makes
 * INSTANCE the only instance.
 */
package app.codec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Encodes text messages as UTF-8. */
public final class TextCodec {

    public static final TextCodec INSTANCE = new TextCodec();

    private TextCodec() {
    }

    public ByteBuffer encodeMessage(String message) {
        return ByteBuffer.wrap(message.getBytes(StandardCharsets.UTF_8));
    }
}
