/*
 * Immutable holder of an int and two records, all set once by the constructor; nothing here checks
 * them for null.
 */
package results;

import com.google.android.gms.common.internal.h0_2;

import common.ParcelableRecord;

public final class AccountResult {

    public final int int1;
    public final ParcelableRecord record2;
    public final h0_2 record3;

    public AccountResult(int int1, ParcelableRecord record2, h0_2 record3) {
        this.int1 = int1;
        this.record2 = record2;
        this.record3 = record3;
    }
}
