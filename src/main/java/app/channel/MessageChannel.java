/*
 * Sends strings on one fixed channel. send encodes the text with the given codec, then hands the
 * bytes, the channel name and the reply callback straight to the executor.
 */
package app.channel;

import app.codec.TextCodec;
import app.engine.MessageExecutor;

/** Sends text messages on one named channel through the engine. */
public final class MessageChannel {

    private final MessageExecutor executor;
    private final String name;
    private final TextCodec codec;

    public MessageChannel(MessageExecutor executor, String name, TextCodec codec) {
        this.executor = executor;
        this.name = name;
        this.codec = codec;
    }

    public void send(String message, MessageExecutor.Reply reply) {
        executor.send(name, codec.encodeMessage(message), reply);
    }
}
