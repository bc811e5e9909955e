/*
 * Field readers for safe-parcel data, each taking a field header int already read from the parcel.
 * readHeader and ensureAtEnd bracket an object: the first returns the position where its fields
 * end, and the second checks that the parcel stopped exactly there. skipField passes over a field
 * without reading it. Every size goes through readSize, every failure is a BadParcelableException,
 * and the variable-length readers leave the position at the field's declared end.
 */
package parcels;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * Reads the safe-parcel field format. Each field opens with a header int whose low 16 bits are the
 * id and high 16 bits the payload size; 0xFFFF there means the size follows in the next int. An
 * object opens with a header of id 20293 whose payload is its fields.
 */
public final class ParcelReader {

    /** The id in the header that opens every object. */
    public static final int OBJECT_ID = 20293;

    private ParcelReader() {
    }

    /** Reads the payload size of the field that header opens. It must fit in the data left. */
    public static int readSize(int header, Parcel in) {
        // Only a high half of exactly 0xFFFF means a long-form size. Example: header 0x00080002
        // gives id 2 and size 8, while header 0xFFFF0002 gives id 2 with the size taken from the
        // next int, 4 bytes further on.
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
        // dataAvail is measured after any long-form size int, so a corrupt size cannot send later
        // reads or setDataPosition past the data; a negative long-form size is rejected here as
        // well.
        if (size < 0 || size > in.dataAvail()) {
            throw new BadParcelableException("Size " + size + " at " + in.dataPosition() + " runs past the data");
        }
        return size;
    }

    /** Reads an object's header and returns the position where the object ends. */
    public static int readHeader(Parcel in) {
        int header = in.readInt();
        // The char cast keeps only the low 16 bits, which hold the id; the size half is left to
        // readSize.
        if ((char) header != OBJECT_ID) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // readSize runs before dataPosition, so the sum is the payload start plus the size.
        // Example: a header at 100 with size 24 gives end 128, or 132 in the long form.
        return readSize(header, in) + in.dataPosition();
    }

    public static void skipField(int header, Parcel in) {
        // As in readHeader, the size is read first, so the jump lands just past this field's
        // payload.
        in.setDataPosition(readSize(header, in) + in.dataPosition());
    }

    public static void ensureAtEnd(int end, Parcel in) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Position " + in.dataPosition() + " is not the object's end " + end);
        }
    }

    public static void checkSize(Parcel in, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + ", got " + size + " at " + in.dataPosition());
        }
    }

    public static int readInt(int header, Parcel in) {
        // Fixed-width readers demand an exact size: 4 bytes for int and boolean, 8 for long.
        checkSize(in, readSize(header, in), 4);
        return in.readInt();
    }

    public static long readLong(int header, Parcel in) {
        checkSize(in, readSize(header, in), 8);
        return in.readLong();
    }

    public static boolean readBoolean(int header, Parcel in) {
        return readInt(header, in) != 0;
    }

    public static Long readLongObject(int header, Parcel in) {
        // Unlike readLong, a zero size here gives null rather than a size error.
        return readOptional(header, in, 8, Parcel::readLong);
    }

    public static Double readDoubleObject(int header, Parcel in) {
        return readOptional(header, in, 8, Parcel::readDouble);
    }

    public static Boolean readBooleanObject(int header, Parcel in) {
        return readOptional(header, in, 4, parcel -> parcel.readInt() != 0);
    }

    public static String readString(int header, Parcel in) {
        return readPayload(header, in, Parcel::readString);
    }

    public static byte[] readByteArray(int header, Parcel in) {
        return readPayload(header, in, Parcel::createByteArray);
    }

    public static Bundle readBundle(int header, Parcel in) {
        return readPayload(header, in, Parcel::readBundle);
    }

    public static ArrayList<String> readStringList(int header, Parcel in) {
        return readPayload(header, in, Parcel::createStringArrayList);
    }

    public static <T> T readParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        return readPayload(header, in, creator::createFromParcel);
    }

    /** The payload is a count, then each element behind a non-zero int (0 for a null element). */
    public static <T> ArrayList<T> readTypedList(Parcel in, int header, Parcelable.Creator<T> creator) {
        return readPayload(header, in, parcel -> parcel.createTypedArrayList(creator));
    }

    /** A Creator for a record whose fields nothing reads: it steps over the whole object. */
    public static <T> Parcelable.Creator<T> skipping(Supplier<T> factory, IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                // readHeader leaves the position at the payload start and returns the end, so
                // jumping there discards every field whatever its id; a bad header still throws.
                in.setDataPosition(readHeader(in));
                return factory.get();
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }

    // An empty payload stands for null; otherwise the payload must be exactly expected bytes.
    private static <T> T readOptional(int header, Parcel in, int expected, Function<Parcel, T> reader) {
        int size = readSize(header, in);
        if (size == 0) {
            return null;
        }
        checkSize(in, size, expected);
        return reader.apply(in);
    }

    // An empty payload stands for null; otherwise the position moves to the payload's end.
    private static <T> T readPayload(int header, Parcel in, Function<Parcel, T> reader) {
        int size = readSize(header, in);
        if (size == 0) {
            return null;
        }
        int start = in.dataPosition();
        T value = reader.apply(in);
        // Jumping to start + size keeps the next header aligned whether the reader consumed fewer
        // or more bytes than the field declared.
        in.setDataPosition(start + size);
        return value;
    }
}
