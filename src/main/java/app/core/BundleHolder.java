/*
 * Keeps one Bundle reference, set in the constructor and stored without copying.
 */
package app.core;

import android.os.Bundle;

public final class BundleHolder {

    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
