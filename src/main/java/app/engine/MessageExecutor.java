/*
 * Contract for sending a ByteBuffer on a named channel, with any answer handed to a Reply
 * callback.
 */
package app.engine;

import java.nio.ByteBuffer;

/** The engine side that carries binary messages on named channels; the engine hands it in. */
public interface MessageExecutor {

    void send(String channel, ByteBuffer message, Reply reply);

    /** Receives the answer to a message. */
    interface Reply {
        void reply(ByteBuffer answer);
    }
}
