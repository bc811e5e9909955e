/*
 * Each field is an int header, with the field id in the low 16 bits and the payload size in the
 * high 16, followed by the payload. Fixed-size values write that short header directly. Variable
 * payloads call beginHeader, write their bytes, then call finishHeader with the returned start,
 * which patches the real size in afterwards. Because each begin returns its own start, the pairs
 * nest, as with an object inside a field.
 */
package util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.BiConsumer;

/**
 * Writes the safe-parcel field format that parcels.ParcelReader reads. A null value with the last
 * flag false is not written at all.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /** Writes a header for id with its size left open and returns where its payload starts. */
    public static int beginHeader(int id, Parcel out) {
        // All high bits set marks the long form, and the next int is a size placeholder; an id
        // above 0xFFFF would spill into the marker bits.
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Fills in the size of the header that beginHeader wrote at start. */
    public static void finishHeader(int start, Parcel out) {
        int end = out.dataPosition();
        // The size int sits just before start; e.g. start 8 and end 20 write 12 at position 4,
        // then the write position returns to 20.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeInt(Parcel out, int id, int value) {
        writeHeader(out, id, 4);
        out.writeInt(value);
    }

    public static void writeLong(Parcel out, int id, long value) {
        writeHeader(out, id, 8);
        out.writeLong(value);
    }

    public static void writeBoolean(Parcel out, int id, boolean value) {
        writeInt(out, id, value ? 1 : 0);
    }

    public static void writeLongObject(Parcel out, int id, Long value) {
        // Unlike the string, bundle and parcelable writers, a null boxed value is always omitted,
        // with no writeNull choice.
        if (value != null) {
            writeLong(out, id, value);
        }
    }

    public static void writeDoubleObject(Parcel out, int id, Double value) {
        if (value != null) {
            writeHeader(out, id, 8);
            out.writeDouble(value);
        }
    }

    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        writePayload(out, id, value, writeNull, Parcel::writeString);
    }

    public static void writeBundle(Parcel out, int id, Bundle value, boolean writeNull) {
        writePayload(out, id, value, writeNull, Parcel::writeBundle);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags, boolean writeNull) {
        writePayload(out, id, value, writeNull, (parcel, parcelable) -> parcelable.writeToParcel(parcel, flags));
    }

    private static void writeHeader(Parcel out, int id, int size) {
        // E.g. writeInt with id 2 writes the header 0x00040002, then the value.
        out.writeInt((size << 16) | id);
    }

    // A null value is written as an empty payload when writeNull is set.
    private static <T> void writePayload(Parcel out, int id, T value, boolean writeNull, BiConsumer<Parcel, T> writer) {
        if (value == null) {
            if (writeNull) {
                // A zero-size header marks the field as present but empty, which the tested reader
                // reads back as null.
                writeHeader(out, id, 0);
            }
            return;
        }
        int start = beginHeader(id, out);
        writer.accept(out, value);
        finishHeader(start, out);
    }
}
