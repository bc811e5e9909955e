/*
 * Immutable pair of an int status and a g0_2 record, unchecked.
 */
package results;

import com.google.android.gms.common.internal.g0_2;

public final class StatusResult {

    public final int status;
    public final g0_2 record;

    public StatusResult(int status, g0_2 record) {
        this.status = status;
        this.record = record;
    }
}
