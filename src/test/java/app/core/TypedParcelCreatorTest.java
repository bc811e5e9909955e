/*
 * Tests TypedParcelCreator, which picks a record type by an int code and reads it from the
 * safe-parcel layout that util.ParcelWriter writes. Most tests build the parcel by hand: parcel
 * wraps a body in one object header, field nests an object under a field id, and list writes a
 * counted list of objects. Each check covers field values and, where it matters, that dataPosition
 * ends at dataSize. The cases are round trips, nested records, unknown and absent fields, wrong
 * sizes, raw layouts and the array types of newArray.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import auth.StringHolder;
import authdata.AuthResultRecord;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import timing.TimestampedValue;
import util.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    @Test
    public void parcelDataReadsBackWhatItWrites() {
        Bundle params = new Bundle();
        params.putString("key", "value");
        // floatValue is left null to check that an absent optional field reads back as null.
        ValueRecord value = new ValueRecord(3, "value", 10L, 7L, null, "text", "origin", 2.5);
        ItemRecord primary = new ItemRecord("primary", new BundleWrapper(params), "app", 11L);
        ItemRecord tertiary = new ItemRecord("tertiary", null, null, 13L);
        Parcel parcel = Parcel.obtain();
        new ParcelData("name", "tag", value, 1L, true, "description", primary, 2L, null, 3L, tertiary).writeToParcel(parcel, 0);
        // Rewind before reading; the creator reads from the current position.
        parcel.setDataPosition(0);

        ParcelData read = ParcelData.CREATOR.createFromParcel(parcel);

        // A position equal to the size proves the reader consumed exactly the written bytes.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals("name", read.name);
        assertEquals("tag", read.tag);
        assertEquals(1L, read.startTime);
        assertTrue(read.enabled);
        assertEquals("description", read.description);
        assertEquals(2L, read.lastTime);
        assertNull(read.secondary);
        assertEquals(3L, read.duration);
        assertEquals(3, read.location.version);
        assertEquals("value", read.location.name);
        assertEquals(10L, read.location.timestamp);
        assertEquals(Long.valueOf(7L), read.location.longValue);
        assertNull(read.location.floatValue);
        assertEquals("text", read.location.stringValue);
        assertEquals("origin", read.location.origin);
        assertEquals(Double.valueOf(2.5), read.location.doubleValue);
        assertEquals("primary", read.primary.name);
        assertEquals("value", read.primary.params.bundle.getString("key"));
        assertEquals("app", read.primary.origin);
        assertEquals(11L, read.primary.timestamp);
        assertEquals("tertiary", read.tertiary.name);
        assertNull(read.tertiary.params);
        assertEquals(13L, read.tertiary.timestamp);
    }

    @Test
    public void readsNestedRecordsAndTypedListsByCode() {
        // Fields go in the order 1, 3, 9, 13, 11, not by id, so the reader has to dispatch on ids.
        Parcel parcel = parcel(result -> {
            field(result, 1, account -> {
                // Only the creation of this nested record is checked, not its inner string.
                field(account, 1, skipped -> ParcelWriter.writeString(skipped, 1, "unread", false));
                ParcelWriter.writeString(account, 3, "three", false);
                field(account, 9, times -> ParcelWriter.writeLong(times, 2, 6L));
                // A typed list of two objects: the first sets field 1 and the second field 3 of
                // their records.
                list(account, 13, first -> ParcelWriter.writeString(first, 1, "a", false), second -> ParcelWriter.writeString(second, 3, "c", false));
                field(account, 11, detail -> ParcelWriter.writeInt(detail, 1, 5));
            });
            field(result, 2, token -> {
                ParcelWriter.writeString(token, 1, "id", false);
                ParcelWriter.writeBoolean(token, 3, true);
            });
        });

        AuthResultRecord read = (AuthResultRecord) new TypedParcelCreator(23).createFromParcel(parcel);

        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertNotNull(read.userRecord.apiRecord);
        assertEquals("three", read.userRecord.string3);
        // times was given only field 2, so its first part keeps the default 0.
        assertEquals(0L, read.userRecord.times.first);
        assertEquals(6L, read.userRecord.times.second);
        assertEquals(2, read.userRecord.tripleRecords.size());
        assertEquals("a", read.userRecord.tripleRecords.get(0).first);
        assertEquals("c", read.userRecord.tripleRecords.get(1).third);
        assertNotNull(read.userRecord.detail);
        assertEquals("id", read.additionalRecord.string1);
        assertTrue(read.additionalRecord.flag3);
        // The result's own detail field was never written, so it stays null.
        assertNull(read.detail);
    }

    @Test
    public void skipsUnknownIdsAndDefaultsAbsentFields() {
        Parcel counter = parcel(fields -> {
            ParcelWriter.writeLong(fields, 1, 4L);
            // This record does not know id 9; the field's size lets the reader step past it to
            // field 2.
            ParcelWriter.writeString(fields, 9, "unknown", false);
            ParcelWriter.writeInt(fields, 2, 5);
        });
        TimedCounter timed = (TimedCounter) new TypedParcelCreator(0).createFromParcel(counter);
        assertEquals(5, timed.count);
        assertEquals(4L, timed.startTime);
        // endTime was absent and defaults to 0.
        assertEquals(0L, timed.endTime);

        // An empty object shows the record's own defaults, which are not all zero: empty strings,
        // 100, two true flags, and Integer.MIN_VALUE widened to long.
        ConfigRecord config = (ConfigRecord) new TypedParcelCreator(10).createFromParcel(parcel(fields -> { }));
        assertEquals("", config.string25);
        assertEquals("", config.string36);
        assertEquals(100, config.int30);
        assertTrue(config.flag9);
        assertTrue(config.flag16);
        assertFalse(config.flag10);
        assertEquals(-2147483648L, config.long11);
        // Boxed and object fields missing from the parcel stay null.
        assertNull(config.flag21);
        assertNull(config.string2);
    }

    @Test
    public void readsTheOptionalFloatOfValueRecord() {
        ValueRecord present = (ValueRecord) new TypedParcelCreator(9).createFromParcel(parcel(fields -> {
            // A hand-written short header with size 4 and id 5, followed by the float.
            fields.writeInt(4 << 16 | 5);
            fields.writeFloat(1.5f);
        }));
        assertEquals(Float.valueOf(1.5f), present.floatValue);

        // A header of size 0 for id 5 reads as null.
        ValueRecord empty = (ValueRecord) new TypedParcelCreator(9).createFromParcel(parcel(fields -> fields.writeInt(5)));
        assertNull(empty.floatValue);

        // An 8-byte field 5 has the wrong size for a float, and the reader refuses it.
        Parcel wrongSize = parcel(fields -> ParcelWriter.writeLong(fields, 5, 1L));
        assertThrows(BadParcelableException.class, () -> new TypedParcelCreator(9).createFromParcel(wrongSize));
    }

    @Test
    public void readsRawAndSizedLayouts() {
        Parcel raw = Parcel.obtain();
        // Code 15 reads the long first, then the int, with no header in front.
        raw.writeLong(7L);
        raw.writeInt(3);
        raw.setDataPosition(0);
        TimestampedValue timestamped = (TimestampedValue) new TypedParcelCreator(15).createFromParcel(raw);
        assertEquals(3, timestamped.value);
        assertEquals(7L, timestamped.timestamp);
        // newArray's component type is the record class itself.
        assertEquals(TimestampedValue.class, new TypedParcelCreator(15).newArray(1).getClass().getComponentType());

        // A declared size of 16 holds a count of 2, two ints and 4 bytes that are stepped over;
        // read as a header, they would be an empty field 1.
        Parcel sized = parcel(fields -> {
            fields.writeInt(16 << 16 | 1);
            fields.writeInt(2);
            fields.writeInt(4);
            fields.writeInt(5);
            fields.writeInt(1);
            // A field after the list still parses, so reading resumes at the list field's declared
            // end.
            ParcelWriter.writeInt(fields, 2, 0);
        });
        assertArrayEquals(new Object[] {4, 5}, ((IntegerList) new TypedParcelCreator(7).createFromParcel(sized)).values.toArray());
        // An empty field 1 leaves values null rather than an empty list.
        assertNull(((IntegerList) new TypedParcelCreator(7).createFromParcel(parcel(fields -> fields.writeInt(1)))).values);
    }

    @Test
    public void refusesMalformedObjects() {
        Parcel badHeader = Parcel.obtain();
        // beginHeader writes id 20294 instead of the 20293 that object() uses, so the object
        // header is refused.
        ParcelWriter.beginHeader(20294, badHeader);
        badHeader.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new TypedParcelCreator(24).createFromParcel(badHeader));

        // Field 1 claims 400 bytes, more than the parcel holds.
        Parcel pastData = parcel(fields -> fields.writeInt(400 << 16 | 1));
        assertThrows(BadParcelableException.class, () -> new TypedParcelCreator(24).createFromParcel(pastData));

        // The object declares 4 bytes but its one field takes 8, so reading stops past its end.
        Parcel overrun = Parcel.obtain();
        overrun.writeInt(4 << 16 | 20293);
        ParcelWriter.writeInt(overrun, 3, 1);
        overrun.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new TypedParcelCreator(5).createFromParcel(overrun));
    }

    @Test
    public void newArrayHoldsWhatEachCodeReads() {
        // Code 15 reads no object header; readsRawAndSizedLayouts checks its array.
        for (int code = -1; code <= 29; code++) {
            if (code == 15) {
                continue;
            }
            TypedParcelCreator creator = new TypedParcelCreator(code);
            Object[] array = creator.newArray(1);
            // Storing the result throws ArrayStoreException if the type from newArray does not fit
            // what createFromParcel returns.
            array[0] = creator.createFromParcel(parcel(fields -> { }));
            // Outside 0 to 28 the array is typed StringHolder; inside that range it matches the
            // created object's class exactly.
            assertEquals(code > 28 || code < 0 ? StringHolder.class : array[0].getClass(), array.getClass().getComponentType());
        }
    }

    // A parcel holding one object whose fields body writes, positioned at its start.
    private static Parcel parcel(Consumer<Parcel> body) {
        Parcel parcel = Parcel.obtain();
        object(parcel, body);
        parcel.setDataPosition(0);
        return parcel;
    }

    private static void object(Parcel parcel, Consumer<Parcel> body) {
        // 20293 is the id every object header in these tests uses; refusesMalformedObjects shows
        // the reader refuses another.
        int start = ParcelWriter.beginHeader(20293, parcel);
        body.accept(parcel);
        ParcelWriter.finishHeader(start, parcel);
    }

    // Field id holding a nested object.
    private static void field(Parcel parcel, int id, Consumer<Parcel> body) {
        int start = ParcelWriter.beginHeader(id, parcel);
        // Two headers nest here: the field's, then the object's own, and each is patched with its
        // size.
        object(parcel, body);
        ParcelWriter.finishHeader(start, parcel);
    }

    // Field id holding a typed list: a count, then each object behind a non-zero int.
    @SafeVarargs
    private static void list(Parcel parcel, int id, Consumer<Parcel>... elements) {
        int start = ParcelWriter.beginHeader(id, parcel);
        // The element count comes first, so the reader knows how many objects follow.
        parcel.writeInt(elements.length);
        for (Consumer<Parcel> element : elements) {
            parcel.writeInt(1);
            object(parcel, element);
        }
        ParcelWriter.finishHeader(start, parcel);
    }
}
