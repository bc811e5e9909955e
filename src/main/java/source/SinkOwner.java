/*
 * The tested wrapper asks again on every call, so replacing the sink takes effect.
 */
package source;

import sink.EventSink;

/** Owns the event sink that is current now. */
public interface SinkOwner {

    EventSink sink();
}
