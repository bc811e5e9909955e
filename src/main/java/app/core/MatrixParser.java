/*
 * Multi-purpose holder whose constructors set a kind and fill the shared fields source, target,
 * cache and mirror, with a different meaning for each kind. For a QR bit matrix it reads both
 * copies of the format information and the version block, caching each one, and applyMask then
 * unmasks the matrix using the cached format, so readFormatInformation must run first. For app
 * lifecycle it maps a state and a focus flag to a name and sends it on a channel only when the
 * mapped state changes. Other kinds cache a preference string, widen a bounds box with points
 * mapped through a 4x4 transform, or hold values for toString.
 */
package app.core;

import android.content.SharedPreferences;

import app.channel.MessageChannel;
import app.codec.TextCodec;
import app.engine.MessageExecutor;
import app.lifecycle.LifecycleState;
import app.model.DatabaseIdentity;
import app.model.ModelKey;
import app.query.QueryView;
import app.store.StoreEntry;

import checks.Checks;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.DataMask;
import com.google.zxing.qrcode.decoder.FormatInformation;
import com.google.zxing.qrcode.decoder.Version;

import io.flutter.plugin.editing.TextInputPlugin;

import java.util.Locale;

import unnamed.StringHelper;

public final class MatrixParser {

    /**
     * Set only by the constructors: 0 preference string, 1 database info, 2 model entry, 3 bit
     * matrix, 4 lifecycle channel, 5 transform bounds; toString is the only code that reads it.
     */
    public int kind;
    public Object source;
    public Object target;
    public boolean mirror;
    public Object cache;

    /**
     * The key goes in source and the store in target; cache stays empty until getCachedString
     * first reads it.
     */
    public MatrixParser(PreferenceStore store, String key) {
        kind = 0;
        target = store;
        Checks.checkNotEmpty(key);
        this.source = key;
    }

    /**
     * Shifts bits left by one and sets the new low bit when the module at column i, row j is set;
     * when mirror is true it reads (j, i) instead, e.g. bits 0b101 with a set module gives 0b1011.
     */
    public final int appendModuleBit(int i, int j, int bits) {
        return (mirror ? ((BitMatrix) source).get(j, i) : ((BitMatrix) source).get(i, j)) ? (bits << 1) | 1 : bits << 1;
    }

    /**
     * Treats source as a 4x4 matrix stored column by column, maps the point through it, and widens
     * cache, laid out as [minX, maxX, minY, maxY], to include the result; e.g. an identity matrix
     * and x = 5 with bounds[1] = 3 sets bounds[1] to 5.
     */
    public final void expandBounds(double x, double y) {
        double[] matrix = (double[]) this.source;
        double scale = 1;
        // In affine mode the bottom row is ignored and scale stays 1.
        if (!this.mirror) {
            // perspective divisor for non-affine transforms
            scale = 1 / (((matrix[3] * x) + (matrix[7] * y)) + matrix[15]);
        }
        double nx = ((matrix[4] * y) + (matrix[0] * x) + matrix[12]) * scale;
        double ny = scale * ((matrix[5] * y) + (matrix[1] * x) + matrix[13]);
        double[] bounds = (double[]) this.cache;
        if (nx < bounds[0]) {
            bounds[0] = nx;
        } else if (nx > bounds[1]) {
            bounds[1] = nx;
        }
        if (ny < bounds[2]) {
            bounds[2] = ny;
        } else if (ny > bounds[3]) {
            bounds[3] = ny;
        }
    }

    // swaps each module with its counterpart across the main diagonal
    public final void makeSymmetric() {
        BitMatrix matrix = (BitMatrix) this.source;
        for (int x = 0; x < matrix.width; x++) {
            // y starts at x + 1, so each off-diagonal pair is visited once, and flipping both
            // modules only when they differ swaps them.
            for (int y = x + 1; y < matrix.height; y++) {
                if (matrix.get(x, y) != matrix.get(y, x)) {
                    matrix.flip(y, x);
                    matrix.flip(x, y);
                }
            }
        }
    }

    /**
     * The result is stored in target even when it is null, so a failed read is tried again on the
     * next call instead of being served from the cache.
     */
    public final FormatInformation readFormatInformation() throws FormatException {
        FormatInformation cached = (FormatInformation) this.target;
        if (cached != null) {
            return cached;
        }
        int firstBits = 0;
        for (int x = 0; x < 6; x++) {
            firstBits = appendModuleBit(x, 8, firstBits);
        }

        // The first copy comes from row 8 (columns 0 to 5, then 7 and 8) and then column 8 (rows
        // 7, 5 down to 0), which gives 15 bits.
        int firstCopy = appendModuleBit(8, 7, appendModuleBit(8, 8, appendModuleBit(7, 8, firstBits)));
        for (int y = 5; y >= 0; y--) {
            firstCopy = appendModuleBit(8, y, firstCopy);
        }

        int dimension = ((BitMatrix) this.source).height;
        int secondCopy = 0;
        // The second copy comes from the bottom 7 modules of column 8 and then the right 8 modules
        // of row 8, which also gives 15 bits.
        for (int i = dimension - 1; i >= dimension - 7; i--) {
            secondCopy = appendModuleBit(8, i, secondCopy);
        }
        for (int x = dimension - 8; x < dimension; x++) {
            secondCopy = appendModuleBit(x, 8, secondCopy);
        }

        FormatInformation formatInfo = FormatInformation.doDecodeFormatInformation(firstCopy, secondCopy);
        if (formatInfo == null) {
            // retry with both copies XORed against the format mask
            formatInfo = FormatInformation.doDecodeFormatInformation(firstCopy ^ 21522, secondCopy ^ 21522);
        }

        this.target = formatInfo;
        if (formatInfo != null) {
            return formatInfo;
        }
        throw FormatException.getFormatInstance();
    }

    public final Version readVersion() throws FormatException {
        Version cached = (Version) this.cache;
        if (cached != null) {
            return cached;
        }

        int dimension = ((BitMatrix) this.source).height;
        // The constructor guarantees a height of the form 4k + 1 that is at least 21, e.g. 21
        // gives 1 and 45 gives 7.
        int provisional = (dimension - 17) / 4;

        // small symbols carry no version block, the size alone decides
        if (provisional <= 6) {
            // This early return does not store the result in cache.
            return Version.getVersionForNumber(provisional);
        }

        // Reads 18 bits from the top-right block: rows 5 down to 0, and in each row columns
        // dimension - 9 down to dimension - 11.
        int bits = 0;
        for (int y = 5; y >= 0; y--) {
            for (int x = dimension - 9; x >= dimension - 11; x--) {
                bits = appendModuleBit(x, y, bits);
            }
        }

        Version version = Version.decodeVersionInformation(bits);
        // A decoded version is only accepted when its size, version * 4 + 17, equals the matrix
        // height; otherwise the mirrored bottom-left block is tried.
        if (version == null || version.versionNumber * 4 + 17 != dimension) {
            int otherBits = 0;
            for (int x = 5; x >= 0; x--) {
                for (int y = dimension - 9; y >= dimension - 11; y--) {
                    otherBits = appendModuleBit(x, y, otherBits);
                }
            }

            version = Version.decodeVersionInformation(otherBits);
            if (version == null || version.versionNumber * 4 + 17 != dimension) {
                throw FormatException.getFormatInstance();
            }

            this.cache = version;
            return version;
        }

        this.cache = version;
        return version;
    }

    /**
     * Does nothing until readFormatInformation has stored a format; each module flip reverses
     * itself, so a second call restores the matrix.
     */
    public final void applyMask() {
        if (this.target == null) {
            return;
        }
        DataMask maskTypeFunction = DataMask.values()[((FormatInformation) this.target).dataMask];
        BitMatrix matrix = (BitMatrix) this.source;
        int dimension = matrix.height;
        for (int row = 0; row < dimension; row++) {
            for (int col = 0; col < dimension; col++) {
                if (maskTypeFunction.isMasked(row, col)) {
                    // BitMatrix takes column first, so flip(col, row) targets the cell that
                    // isMasked(row, col) tested.
                    matrix.flip(col, row);
                }
            }
        }
    }

    public final void updateLifecycleState(LifecycleState lifecycleState, boolean focused) {
        // Acts only when the state or the focus flag has changed; when both the old and the new
        // state are null, only the focus is recorded.
        if (this.source != lifecycleState || focused != this.mirror) {
            if (this.source != null || lifecycleState != null) {
                LifecycleState flutterState;
                switch (lifecycleState.ordinal()) {
                    // Ordinal 1 depends on focus and becomes RESUMED or INACTIVE; ordinals 0, 2, 3
                    // and 4 are sent unchanged.
                    case 1:
                        flutterState = focused ? LifecycleState.RESUMED : LifecycleState.INACTIVE;
                        break;
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                        flutterState = lifecycleState;
                        break;
                    default:
                        flutterState = null;
                        break;
                }

                this.source = lifecycleState;
                this.mirror = focused;
                // cache holds the last state that was sent, so repeated mappings to the same state
                // send nothing.
                if (flutterState == this.cache) {
                    return;
                }

                // Locale.ROOT keeps the lowercasing the same on every device locale, e.g. RESUMED
                // becomes "AppLifecycleState.resumed".
                String stateName = "AppLifecycleState." + flutterState.name().toLowerCase(Locale.ROOT);
                MessageChannel channel = (MessageChannel) this.target;
                channel.send(stateName, null);
                this.cache = flutterState;
            } else {
                this.mirror = focused;
            }
        }
    }

    // reads the stored value once and keeps it afterwards
    public final String getCachedString() {
        // mirror works as a loaded flag, so a missing key, cached as null, is also read only once.
        if (!this.mirror) {
            this.mirror = true;
            PreferenceStore store = (PreferenceStore) this.target;
            String key = (String) this.source;
            this.cache = store.getPreferences().getString(key, null);
        }

        return (String) this.cache;
    }

    /**
     * The cache is updated at once, but mirror is left as it was, so a value that was never read
     * is still fetched from the store on the next get.
     */
    public final void setCachedString(String value) {
        SharedPreferences.Editor edit = ((PreferenceStore) this.target).getPreferences().edit();
        edit.putString((String) this.source, value);
        edit.apply();
        this.cache = value;
    }

    /**
     * mirror starts as true, and source and cache start as null, so nothing counts as sent yet.
     */
    public MatrixParser(MessageChannel channel) {
        kind = 4;
        source = null;
        cache = null;
        mirror = true;
        target = channel;
    }

    public MatrixParser(DatabaseIdentity databaseId, String key, String host, boolean flag) {
        kind = 1;
        target = databaseId;
        source = key;
        cache = host;
        mirror = flag;
    }

    @Override
    public final String toString() {
        // Kind 1 builds a DatabaseInfo text from the database id and the host; every other kind
        // uses Object's default.
        switch (kind) {
            case 1:
                return StringHelper.concat(new StringBuilder("DatabaseInfo(databaseId:").append((DatabaseIdentity) target).append(" host:"),
                        (String) cache, ")");

            default:
                return super.toString();
        }
    }


    public MatrixParser(ModelKey key, QueryView query, StoreEntry entry, boolean flag) {
        kind = 2;
        source = key;
        cache = query;
        target = entry;
        mirror = flag;
    }

    /**
     * The extra int is ignored.
     */
    public MatrixParser(ModelKey key, QueryView query, StoreEntry entry, boolean flag, int i) {
        this(key, query, entry, flag);
    }

    public MatrixParser(BitMatrix matrix) throws FormatException {
        this.kind = 3;
        int dimension = matrix.height;
        // Rejects sizes below 21 and any size not of the form 4k + 1, e.g. 25 passes, while 23
        // fails because 23 & 3 is 3.
        if (dimension < 21 || (dimension & 3) != 1) {
            throw FormatException.getFormatInstance();
        }
        this.source = matrix;
    }

    /**
     * expandBounds updates the bounds array in place, so the caller's array collects the result.
     */
    public MatrixParser(TextInputPlugin owner, boolean affine, double[] transform, double[] bounds) {
        kind = 5;
        target = owner;
        mirror = affine;
        source = transform;
        cache = bounds;
    }

    /**
     * Creates the "flutter/lifecycle" channel with TextCodec and then uses the kind 4 constructor.
     */
    public MatrixParser(MessageExecutor executor) {
        this(new MessageChannel(executor, "flutter/lifecycle", TextCodec.INSTANCE));
    }

}
