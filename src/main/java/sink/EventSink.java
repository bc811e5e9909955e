/*
 * Takes send, resend and signal events, attaches and detaches handles, and looks up entries by
 * index.
 */
package sink;

import entries.Entry;

import handles.Handle;

import relay.Payload;

import source.Signal;

public interface EventSink {

    void send(int index, Payload payload);

    void resend(int index, Payload payload);

    void signal(Signal signal);

    void attach(Handle handle);

    void detach(Handle handle);

    Entry entryAt(int index);
}
