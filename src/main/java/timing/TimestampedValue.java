/*
 * An int value and a long timestamp; its creator, code 15, reads a raw long and then an int, with
 * no object header, as the tests show.
 */
package timing;

import android.os.Parcelable;

import app.core.TypedParcelCreator;

public final class TimestampedValue {

    public final int value;
    public final long timestamp;
    public static final Parcelable.Creator<TimestampedValue> CREATOR = new TypedParcelCreator(15);

    public TimestampedValue(int value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
