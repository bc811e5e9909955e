/*
 * Rebuilds the app's record objects from Android Parcels and creates typed arrays of them, with
 * one integer type chosen at construction deciding which record every call handles. For most
 * types, createFromParcel reads a framed block: ParcelReader.readHeader returns the block's end
 * offset, each field header is read and dispatched on its low 16 bits as a field id, unknown ids
 * go to skipField, and ensureAtEnd is called once the loop stops. Fields that never appear keep
 * the defaults assigned before the loop. The two static writers produce blocks in the id layouts
 * that branches 4 and 9 read back. Type 15 alone reads raw values with no header or field ids.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.internal.firebase_auth_api.zzagw;

import java.util.ArrayList;

import auth.AuthRecord;
import auth.ContactRecord;
import auth.LinkRecord;
import auth.LongStringRecord;
import auth.SingleStringRecord;
import auth.StringHolder;
import auth.StringPairRecord;
import auth.TripleStringRecord;
import authdata.AccountInfo;
import authdata.AuthResultRecord;
import authdata.CredentialRecord;
import authdata.ProfileRecord;
import authdata.ProviderRecord;
import authdata.SessionRecord;
import authdata.TimePair;
import authdata.TokenRecord;
import checks.Checks;
import common.ParcelableRecord;
import parcels.ParcelReader;
import results.AccountResult;
import results.IntentResult;
import results.StatusResult;
import results.StringListResult;
import timing.TimestampedValue;
import util.ParcelWriter;

/**
 * One instance serves one record type. The same type value drives both createFromParcel and
 * newArray, so the arrays it creates always match the class of the objects it reads.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Branch selector, fixed for the life of the instance. Values 0 through 28 each pick a
     * specific record type. Any other value, negative or above 28, falls to the default branch,
     * which reads a StringHolder.
     */
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes an ItemRecord as a framed block whose ids mirror the case 4 reader: name at 2, params
     * at 3 as a nested parcelable, origin at 4 and timestamp at 5. beginHeader returns the start
     * offset that finishHeader needs to close the block, so every field write has to sit between
     * those two calls. flags is passed only to the nested params write.
     */
    public static void writeItem(ItemRecord item, Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_ID, out);
        ParcelWriter.writeString(out, 2, item.name, false);
        ParcelWriter.writeParcelable(out, 3, item.params, flags, false);
        ParcelWriter.writeString(out, 4, item.origin, false);
        ParcelWriter.writeLong(out, 5, item.timestamp);
        ParcelWriter.finishHeader(start, out);
    }

    /**
     * Writes a ValueRecord in the layout the case 9 branch reads: version 1, name 2, timestamp 3,
     * the boxed longValue 4, stringValue 6, origin 7 and the boxed doubleValue 8. Nothing is
     * written under id 5. An object read back from this output therefore gets field5 left at its
     * null default. As in writeItem, the start offset from beginHeader must reach finishHeader
     * unchanged.
     */
    public static void writeValueRecord(ValueRecord valueRecord, Parcel out) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_ID, out);
        ParcelWriter.writeInt(out, 1, valueRecord.version);
        ParcelWriter.writeString(out, 2, valueRecord.name, false);
        ParcelWriter.writeLong(out, 3, valueRecord.timestamp);
        ParcelWriter.writeLongObject(out, 4, valueRecord.longValue);
        ParcelWriter.writeString(out, 6, valueRecord.stringValue, false);
        ParcelWriter.writeString(out, 7, valueRecord.origin, false);
        ParcelWriter.writeDoubleObject(out, 8, valueRecord.doubleValue);
        ParcelWriter.finishHeader(start, out);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.type) {
            case 0: {
                // end is an absolute parcel position, not a length, which is why the loop compares
                // it directly with dataPosition.
                int end = ParcelReader.readHeader(in);
                long field1 = 0;
                long field3 = 0;
                int field2 = 0;
                // Ids 1 and 3 hold longs and id 2 an int. Any id that is missing leaves its value
                // at zero.
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // The cast keeps only the low 16 bits of the header as the field id, while the
                    // full int still goes to the reader call. For example, a header of 0x00080002
                    // dispatches as id 2.
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readLong(header, in);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(header, in);
                            break;
                        case 3:
                            field3 = ParcelReader.readLong(header, in);
                            break;
                        default:
                            // skipField receives the full header so the loop can move past a field
                            // this branch does not know, instead of reading that field's payload
                            // as the next header.
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                // Every branch except 15 passes its end offset to ensureAtEnd after the loop and
                // before constructing the result.
                ParcelReader.ensureAtEnd(end, in);
                // The constructor takes id 2 first, then ids 1 and 3. The argument order differs
                // from the id order, and that mapping has to be kept if fields are added.
                return new TimedCounter(field2, field1, field3);
            }
            // Ids start at 2, so id 1 and anything above 12 fall to skipField. The nested records
            // at 4, 8, 10 and 12 are decoded through their own CREATORs and stay null when absent.
            // The longs default to zero and the boolean at 6 defaults to false.
            case 1: {
                int end = ParcelReader.readHeader(in);
                long field5 = 0;
                long field9 = 0;
                long field11 = 0;
                boolean field6 = false;
                ValueRecord field4 = null;
                ItemRecord field8 = null;
                ItemRecord field10 = null;
                ItemRecord field12 = null;
                String field2 = null;
                String field3 = null;
                String field7 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(header, in);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, in);
                            break;
                        case 4:
                            field4 = (ValueRecord) ParcelReader.readParcelable(in, header, ValueRecord.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(header, in);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(header, in);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, in);
                            break;
                        case 8:
                            field8 = (ItemRecord) ParcelReader.readParcelable(in, header, ItemRecord.CREATOR);
                            break;
                        case 9:
                            field9 = ParcelReader.readLong(header, in);
                            break;
                        case 10:
                            field10 = (ItemRecord) ParcelReader.readParcelable(in, header, ItemRecord.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(header, in);
                            break;
                        case 12:
                            field12 = (ItemRecord) ParcelReader.readParcelable(in, header, ItemRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                // Arguments follow id order 2 through 12 exactly, with the three ItemRecords at 8,
                // 10 and 12 interleaved with the longs at 9 and 11.
                return new ParcelData(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            // Cases 2 and 3 both read a single Bundle, but under different ids: 1 here and 2 in
            // case 3. A Bundle sent under the other id is skipped, and the holder gets null.
            case 2: {
                int end = ParcelReader.readHeader(in);
                Bundle bundle = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, in);
                    } else {
                        bundle = ParcelReader.readBundle(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new BundleHolder(bundle);
            }
            // Same shape as case 2, but the Bundle is taken from id 2 and wrapped in a
            // BundleWrapper. That class is also the type case 4 expects at its id 3.
            case 3: {
                int end = ParcelReader.readHeader(in);
                Bundle bundle = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipField(header, in);
                    } else {
                        bundle = ParcelReader.readBundle(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new BundleWrapper(bundle);
            }
            // Reads what writeItem writes: a string at 2, a nested BundleWrapper at 3, a string at
            // 4 and a long at 5. writeItem sends params at id 3 as a parcelable, and this branch
            // reads id 3 back through BundleWrapper.CREATOR, so both sides must keep the same type
            // at that id.
            case 4: {
                int end = ParcelReader.readHeader(in);
                long field5 = 0;
                String field2 = null;
                String field4 = null;
                BundleWrapper field3 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(header, in);
                            break;
                        case 3:
                            field3 = (BundleWrapper) ParcelReader.readParcelable(in, header, BundleWrapper.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, in);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(header, in);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new ItemRecord(field2, field3, field4, field5);
            }
            // A string at 1, a long at 2 and an int at 3. They reach the constructor in id order
            // and default to null, zero and zero.
            case 5: {
                int end = ParcelReader.readHeader(in);
                String field1 = null;
                long field2 = 0;
                int field3 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, in);
                            break;
                        case 2:
                            field2 = ParcelReader.readLong(header, in);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(header, in);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new StringLongRecord(field1, field2, field3);
            }
            // Id 2 is a byte array and id 4 a Bundle, both null when absent. The longs at 1 and 6
            // and the int at 5 default to zero. The constructor follows id order 1 through 7 even
            // though the locals are declared in a different order.
            case 6: {
                int end = ParcelReader.readHeader(in);
                long field1 = 0;
                String field3 = null;
                byte[] field2 = null;
                Bundle field4 = null;
                String field7 = null;
                long field6 = 0;
                int field5 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readLong(header, in);
                            break;
                        case 2:
                            field2 = ParcelReader.readByteArray(header, in);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, in);
                            break;
                        case 4:
                            field4 = ParcelReader.readBundle(header, in);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(header, in);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(header, in);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, in);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new DataBlob(field1, field2, field3, field4, field5, field6, field7);
            }
            // This branch decodes its integer list inline, field by field, rather than through a
            // ParcelReader list helper.
            case 7: {
                int end = ParcelReader.readHeader(in);
                ArrayList list = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, in);
                    } else {
                        // readSize gives the byte length of id 1's payload. dataPosition marks
                        // where that payload starts, so the cursor can be placed exactly at its
                        // end afterwards.
                        int size = ParcelReader.readSize(header, in);
                        int dataPosition = in.dataPosition();
                        // A non-zero payload starts with an int count followed by count ints. With
                        // size 12 and count 2, the reads take 4 + 4 + 4 = 12 bytes, and the seek
                        // below lands on the same spot the reads already reached.
                        if (size != 0) {
                            ArrayList values = new ArrayList();
                            int count = in.readInt();
                            for (int index = 0; index < count; index++) {
                                values.add(Integer.valueOf(in.readInt()));
                            }
                            // The cursor is set to start plus size rather than left where the
                            // reads stopped. The next header is then read from the end of this
                            // field, whatever number of ints the count made the loop consume.
                            in.setDataPosition(dataPosition + size);
                            list = values;
                        } else {
                            // An empty field stands for a null list
                            list = null;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new IntegerList(list);
            }
            // Id 1 holds a typed list of DataBlob records, each decoded by DataBlob.CREATOR. An
            // absent id leaves the list null, not empty.
            case 8: {
                int end = ParcelReader.readHeader(in);
                ArrayList list = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, in);
                    } else {
                        list = ParcelReader.readTypedList(in, header, DataBlob.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new RecordList(list);
            }
            // This branch is the read side of writeValueRecord. Ids 4, 5 and 8 are boxed, so an
            // absent or zero-length field stays null instead of becoming 0.
            case 9: {
                int end = ParcelReader.readHeader(in);
                int field1 = 0;
                String field2 = null;
                Float field5 = null;
                String field6 = null;
                String field7 = null;
                Double field8 = null;
                Long field4 = null;
                long field3 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, in);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, in);
                            break;
                        case 3:
                            field3 = ParcelReader.readLong(header, in);
                            break;
                        case 4:
                            field4 = ParcelReader.readLongObject(header, in);
                            break;
                        case 5:
                            // The float at id 5 is decoded inline. readSize gives the payload
                            // length, and zero means null. Any other length is passed to checkSize
                            // together with 4, the byte width of a float, before readFloat takes
                            // the value.
                            int size = ParcelReader.readSize(header, in);
                            if (size == 0) {
                                field5 = null;
                                break;
                            } else {
                                ParcelReader.checkSize(in, size, 4);
                                field5 = in.readFloat();
                                break;
                            }
                        case 6:
                            field6 = ParcelReader.readString(header, in);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, in);
                            break;
                        case 8:
                            field8 = ParcelReader.readDoubleObject(header, in);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                // Constructor arguments follow id order 1 through 8, with the int version first
                // and the boxed double last.
                return new ValueRecord(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // This is the largest branch. Ids run from 2 to 38, but id 1 and ids 13, 17, 20 and 33
            // are not handled, so those, like any unknown id, go to skipField.
            case 10: {
                int end = ParcelReader.readHeader(in);
                // Defaults here differ from the other branches. Ids 25, 26, 31 and 36 start as
                // empty strings rather than null, so a record missing them still gets non-null
                // values in those positions.
                String field25 = "";
                String field26 = "";
                String field31 = "";
                String field36 = "";
                // Id 30 defaults to 100 when absent, so a parcel without that field yields 100,
                // not 0.
                int field30 = 100;
                long field6 = 0;
                long field7 = 0;
                long field14 = 0;
                long field22 = 0;
                long field29 = 0;
                long field34 = 0;
                long field37 = 0;
                boolean field10 = false;
                int field15 = 0;
                boolean field18 = false;
                boolean field28 = false;
                int field32 = 0;
                int field38 = 0;
                // Ids 9 and 16 are the only booleans in this branch that default to true. The
                // primitive booleans at 10, 18 and 28 default to false.
                boolean field9 = true;
                boolean field16 = true;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                // Id 21 is a boxed Boolean, so unlike the primitive booleans it can remain null
                // when the field never arrives.
                Boolean field21 = null;
                ArrayList field23 = null;
                String field24 = null;
                String field27 = null;
                String field35 = null;
                // Id 11 is a long but defaults to Integer.MIN_VALUE, widened to -2147483648. A
                // parcel that omits id 11 yields that value; one that sends it yields the written
                // long, even a zero.
                long field11 = Integer.MIN_VALUE;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(header, in);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, in);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, in);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, in);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(header, in);
                            break;
                        case 7:
                            field7 = ParcelReader.readLong(header, in);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(header, in);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(header, in);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(header, in);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(header, in);
                            break;
                        case 12:
                            field12 = ParcelReader.readString(header, in);
                            break;
                        case 14:
                            field14 = ParcelReader.readLong(header, in);
                            break;
                        case 15:
                            field15 = ParcelReader.readInt(header, in);
                            break;
                        case 16:
                            field16 = ParcelReader.readBoolean(header, in);
                            break;
                        case 18:
                            field18 = ParcelReader.readBoolean(header, in);
                            break;
                        case 19:
                            field19 = ParcelReader.readString(header, in);
                            break;
                        case 21:
                            field21 = ParcelReader.readBooleanObject(header, in);
                            break;
                        case 22:
                            field22 = ParcelReader.readLong(header, in);
                            break;
                        case 23:
                            field23 = ParcelReader.readStringList(header, in);
                            break;
                        case 24:
                            field24 = ParcelReader.readString(header, in);
                            break;
                        case 25:
                            field25 = ParcelReader.readString(header, in);
                            break;
                        case 26:
                            field26 = ParcelReader.readString(header, in);
                            break;
                        case 27:
                            field27 = ParcelReader.readString(header, in);
                            break;
                        case 28:
                            field28 = ParcelReader.readBoolean(header, in);
                            break;
                        case 29:
                            field29 = ParcelReader.readLong(header, in);
                            break;
                        case 30:
                            field30 = ParcelReader.readInt(header, in);
                            break;
                        case 31:
                            field31 = ParcelReader.readString(header, in);
                            break;
                        case 32:
                            field32 = ParcelReader.readInt(header, in);
                            break;
                        case 34:
                            field34 = ParcelReader.readLong(header, in);
                            break;
                        case 35:
                            field35 = ParcelReader.readString(header, in);
                            break;
                        case 36:
                            field36 = ParcelReader.readString(header, in);
                            break;
                        case 37:
                            field37 = ParcelReader.readLong(header, in);
                            break;
                        case 38:
                            field38 = ParcelReader.readInt(header, in);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                // Arguments follow ascending id order and leave out the unhandled ids. Adding a
                // field means adding both a case above and a constructor argument at the matching
                // position.
                return new ConfigRecord(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38);
            }
            // Two ints sit at ids 1 and 2, and an Intent at id 3 is read through the platform's
            // Intent.CREATOR. The if chain tests ids 1 and 2 first and skips anything that is not
            // 3.
            case 11: {
                int end = ParcelReader.readHeader(in);
                int field1 = 0;
                int field2 = 0;
                Intent intent = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(header, in);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(header, in);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, in);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(in, header, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new IntentResult(field1, field2, intent);
            }
            // Id 1 is a string list and id 2 a string, but the constructor takes the string first
            // and the list second.
            case 12: {
                int end = ParcelReader.readHeader(in);
                String field2 = null;
                ArrayList field1 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readStringList(header, in);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, in);
                    } else {
                        field2 = ParcelReader.readString(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new StringListResult(field2, field1);
            }
            // An int at id 1 and a g0_2 parcelable at id 2. The nested ifs send every other id to
            // skipField, and the parcelable stays null when absent.
            case 13: {
                int end = ParcelReader.readHeader(in);
                int field1 = 0;
                g0_2 field2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipField(header, in);
                        } else {
                            field2 = (g0_2) ParcelReader.readParcelable(in, header, g0_2.CREATOR);
                        }
                    } else {
                        field1 = ParcelReader.readInt(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new StatusResult(field1, field2);
            }
            // An int at 1, a ParcelableRecord at 2 and an h0_2 at 3, passed to AccountResult in id
            // order. Any nested object absent from the parcel reaches the constructor as null.
            case 14: {
                int end = ParcelReader.readHeader(in);
                int field1 = 0;
                ParcelableRecord parcelableRecord = null;
                h0_2 field3 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipField(header, in);
                            } else {
                                field3 = (h0_2) ParcelReader.readParcelable(in, header, h0_2.CREATOR);
                            }
                        } else {
                            parcelableRecord = (ParcelableRecord) ParcelReader.readParcelable(in, header, ParcelableRecord.CREATOR);
                        }
                    } else {
                        field1 = ParcelReader.readInt(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new AccountResult(field1, parcelableRecord, field3);
            }
            // Unlike every other branch, this one has no header, field ids, skipping or end check.
            // The parcel must hold a raw long followed by a raw int at the current position.
            case 15: {
                // This is the only branch that passes the parcel to checkParameterNotNull, with
                // the label source, before reading anything.
                Checks.checkParameterNotNull(in, "source");
                // The long is read into a local first because the constructor takes the int before
                // the long. Calling the reads in argument order would take the int's bytes from
                // where the long is. For a long 5 followed by an int 7 in the parcel, this yields
                // TimestampedValue(7, 5).
                long readLong = in.readLong();
                return new TimestampedValue(in.readInt(), readLong);
            }
            // Eight fields: strings at ids 1 to 6 and 8, and a boolean at id 7 that defaults to
            // false.
            case 16: {
                int end = ParcelReader.readHeader(in);
                String field1 = null;
                String field2 = null;
                String field5 = null;
                String field4 = null;
                boolean field7 = false;
                String field3 = null;
                String field6 = null;
                String field8 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, in);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, in);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, in);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, in);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, in);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(header, in);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(header, in);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(header, in);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                // The constructor order is 1, 2, 5, 4, 3, 6, 7, 8, so ids 3 and 5 swap places
                // relative to the parcel order. That mapping has to be kept when changing either
                // side.
                return new CredentialRecord(field1, field2, field5, field4, field3, field6, field7, field8);
            }
            // Ids 1 to 13 mix nested records (zzagw, CredentialRecord, TimePair, AuthRecord,
            // ProviderRecord), typed lists of CredentialRecord at 5 and TripleStringRecord at 13,
            // a string list at 6, and a boxed Boolean at 8 that stays null when absent.
            case 17: {
                int end = ParcelReader.readHeader(in);
                zzagw authApiRecord = null;
                CredentialRecord credentialRecord = null;
                String field3 = null;
                String field4 = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                String field7 = null;
                Boolean field8 = null;
                TimePair timePair = null;
                AuthRecord authRecord = null;
                ProviderRecord providerRecord = null;
                ArrayList field13 = null;
                boolean field10 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            authApiRecord = (zzagw) ParcelReader.readParcelable(in, header, zzagw.CREATOR);
                            break;
                        case 2:
                            credentialRecord = (CredentialRecord) ParcelReader.readParcelable(in, header, CredentialRecord.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, in);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, in);
                            break;
                        case 5:
                            field5 = ParcelReader.readTypedList(in, header, CredentialRecord.CREATOR);
                            break;
                        case 6:
                            field6 = ParcelReader.readStringList(header, in);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, in);
                            break;
                        case 8:
                            field8 = ParcelReader.readBooleanObject(header, in);
                            break;
                        case 9:
                            timePair = (TimePair) ParcelReader.readParcelable(in, header, TimePair.CREATOR);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(header, in);
                            break;
                        case 11:
                            authRecord = (AuthRecord) ParcelReader.readParcelable(in, header, AuthRecord.CREATOR);
                            break;
                        case 12:
                            providerRecord = (ProviderRecord) ParcelReader.readParcelable(in, header, ProviderRecord.CREATOR);
                            break;
                        case 13:
                            field13 = ParcelReader.readTypedList(in, header, TripleStringRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                // Arguments follow id order 1 through 13. The primitive boolean from id 10 sits
                // between the TimePair and the AuthRecord.
                return new AccountInfo(authApiRecord, credentialRecord, field3, field4, field5, field6, field7, field8, timePair, field10, authRecord, providerRecord, field13);
            }
            // Two longs at ids 1 and 2, both zero when absent, passed to TimePair in id order.
            case 18: {
                int end = ParcelReader.readHeader(in);
                long field1 = 0;
                long field2 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readLong(header, in);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, in);
                    } else {
                        field2 = ParcelReader.readLong(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new TimePair(field1, field2);
            }
            // Typed lists of LongStringRecord at 1 and LinkRecord at 6, a string at 3, and nested
            // ProfileRecord, AuthRecord and AccountInfo at 2, 4 and 5. Arguments follow id order 1
            // to 6 even though the locals are declared in a different order.
            case 19: {
                int end = ParcelReader.readHeader(in);
                ProfileRecord profileRecord = null;
                String field3 = null;
                ArrayList field1 = null;
                ArrayList field6 = null;
                AccountInfo accountInfo = null;
                AuthRecord authRecord = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readTypedList(in, header, LongStringRecord.CREATOR);
                            break;
                        case 2:
                            profileRecord = (ProfileRecord) ParcelReader.readParcelable(in, header, ProfileRecord.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, in);
                            break;
                        case 4:
                            authRecord = (AuthRecord) ParcelReader.readParcelable(in, header, AuthRecord.CREATOR);
                            break;
                        case 5:
                            accountInfo = (AccountInfo) ParcelReader.readParcelable(in, header, AccountInfo.CREATOR);
                            break;
                        case 6:
                            field6 = ParcelReader.readTypedList(in, header, LinkRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new SessionRecord(field1, profileRecord, field3, authRecord, accountInfo, field6);
            }
            // Strings sit at ids 1 and 2, and an AccountInfo at id 5. Ids 3 and 4 hold lists with
            // the same element types as ids 1 and 6 of case 19.
            case 20: {
                int end = ParcelReader.readHeader(in);
                String field1 = null;
                String field2 = null;
                ArrayList field3 = null;
                ArrayList field4 = null;
                AccountInfo accountInfo = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, in);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, in);
                            break;
                        case 3:
                            field3 = ParcelReader.readTypedList(in, header, LongStringRecord.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelReader.readTypedList(in, header, LinkRecord.CREATOR);
                            break;
                        case 5:
                            accountInfo = (AccountInfo) ParcelReader.readParcelable(in, header, AccountInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new ProfileRecord(field1, field2, field3, field4, accountInfo);
            }
            // The same two list types again, LongStringRecord at id 1 and LinkRecord at id 2.
            // Either list stays null when its id is absent.
            case 21: {
                int end = ParcelReader.readHeader(in);
                ArrayList field1 = null;
                ArrayList field2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readTypedList(in, header, LongStringRecord.CREATOR);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, in);
                    } else {
                        field2 = ParcelReader.readTypedList(in, header, LinkRecord.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new ProviderRecord(field1, field2);
            }
            // Strings at 1 and 2 and a boolean at 3, passed in id order. The boolean defaults to
            // false.
            case 22: {
                int end = ParcelReader.readHeader(in);
                boolean field3 = false;
                String field2 = null;
                String field1 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readString(header, in);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readString(header, in);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, in);
                    } else {
                        field3 = ParcelReader.readBoolean(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new TokenRecord(field1, field2, field3);
            }
            // Three nested records at ids 1 to 3, each read through its own CREATOR. A nested
            // decode that throws aborts this whole record.
            case 23: {
                int end = ParcelReader.readHeader(in);
                AccountInfo accountInfo = null;
                TokenRecord tokenRecord = null;
                AuthRecord authRecord = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        accountInfo = (AccountInfo) ParcelReader.readParcelable(in, header, AccountInfo.CREATOR);
                    } else if (fieldId == 2) {
                        tokenRecord = (TokenRecord) ParcelReader.readParcelable(in, header, TokenRecord.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, in);
                    } else {
                        authRecord = (AuthRecord) ParcelReader.readParcelable(in, header, AuthRecord.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new AuthResultRecord(accountInfo, tokenRecord, authRecord);
            }
            // A single string at id 1. The layout is the same as the default branch, but the
            // result is a SingleStringRecord instead of a StringHolder.
            case 24: {
                int end = ParcelReader.readHeader(in);
                String field1 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, in);
                    } else {
                        field1 = ParcelReader.readString(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new SingleStringRecord(field1);
            }
            // Two strings at ids 1 and 2, passed in id order and null when absent.
            case 25: {
                int end = ParcelReader.readHeader(in);
                String field1 = null;
                String field2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readString(header, in);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, in);
                    } else {
                        field2 = ParcelReader.readString(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new StringPairRecord(field1, field2);
            }
            // Three strings at ids 1 to 3, passed in id order and null when absent.
            case 26: {
                int end = ParcelReader.readHeader(in);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readString(header, in);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readString(header, in);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, in);
                    } else {
                        field3 = ParcelReader.readString(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new TripleStringRecord(field1, field2, field3);
            }
            // Ids 1, 2, 4 and 6 are strings and id 5 a boolean, while id 3 is not handled. The
            // constructor takes 1, 2, 4 and 6, then the boolean from 5.
            case 27: {
                int end = ParcelReader.readHeader(in);
                String field1 = null;
                String field2 = null;
                String field4 = null;
                String field6 = null;
                boolean field5 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readString(header, in);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readString(header, in);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readString(header, in);
                    } else if (fieldId == 5) {
                        field5 = ParcelReader.readBoolean(header, in);
                    } else if (fieldId != 6) {
                        ParcelReader.skipField(header, in);
                    } else {
                        field6 = ParcelReader.readString(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new ContactRecord(field1, field2, field4, field6, field5);
            }
            // The long at id 3 goes first to the constructor, followed by the strings from ids 1,
            // 2 and 4.
            case 28: {
                int end = ParcelReader.readHeader(in);
                long field3 = 0;
                String field1 = null;
                String field2 = null;
                String field4 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readString(header, in);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readString(header, in);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readLong(header, in);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, in);
                    } else {
                        field4 = ParcelReader.readString(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new LongStringRecord(field3, field1, field2, field4);
            }
            // Any type outside 0 to 28 lands here and reads a StringHolder from a string at id 1,
            // which stays null when absent.
            default: {
                int end = ParcelReader.readHeader(in);
                String field1 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, in);
                    } else {
                        field1 = ParcelReader.readString(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new StringHolder(field1);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new TimedCounter[i];
            case 1:
                return new ParcelData[i];
            case 2:
                return new BundleHolder[i];
            case 3:
                return new BundleWrapper[i];
            case 4:
                return new ItemRecord[i];
            case 5:
                return new StringLongRecord[i];
            case 6:
                return new DataBlob[i];
            case 7:
                return new IntegerList[i];
            case 8:
                return new RecordList[i];
            case 9:
                return new ValueRecord[i];
            case 10:
                return new ConfigRecord[i];
            case 11:
                return new IntentResult[i];
            case 12:
                return new StringListResult[i];
            case 13:
                return new StatusResult[i];
            case 14:
                return new AccountResult[i];
            case 15:
                return new TimestampedValue[i];
            case 16:
                return new CredentialRecord[i];
            case 17:
                return new AccountInfo[i];
            case 18:
                return new TimePair[i];
            case 19:
                return new SessionRecord[i];
            case 20:
                return new ProfileRecord[i];
            case 21:
                return new ProviderRecord[i];
            case 22:
                return new TokenRecord[i];
            case 23:
                return new AuthResultRecord[i];
            case 24:
                return new SingleStringRecord[i];
            case 25:
                return new StringPairRecord[i];
            case 26:
                return new TripleStringRecord[i];
            case 27:
                return new ContactRecord[i];
            case 28:
                return new LongStringRecord[i];
            default:
                return new StringHolder[i];
        }
    }
}
