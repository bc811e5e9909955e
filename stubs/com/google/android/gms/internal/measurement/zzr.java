// Stands in for Play services' measurement log callback: a message at a level, with its arguments
// and whether it comes from the service side and is reported.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzr {

    void zza(int level, String message, List arguments, boolean serviceSide, boolean reported);
}
