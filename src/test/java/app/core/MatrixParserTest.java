/*
 * Exercises MatrixParser, whose constructors set it up for different jobs: a cached preference
 * string tied to a store key, a database description, reading a QR bit matrix, sending lifecycle
 * states on a message channel, and growing a bounding box through a 4x4 transform. The matrix
 * tests build symbols from scratch: placeFormat and the version-cell helpers list module positions
 * in read order, and place sets the bits of a pattern at them. Each test uses only the parser
 * built for its own case.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.lifecycle.LifecycleState;
import app.model.DatabaseIdentity;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MatrixParserTest {

    // Masked format information: level L with mask 0, and level M with mask 5.
    private static final int FORMAT_L0 = 0x77C4;
    private static final int FORMAT_M5 = 0x40CE;
    /**
     * Bit patterns the parser reads as versions 7 and 8 once place() puts them into version
     * blocks.
     */
    private static final int VERSION_7 = 0x07C94;
    private static final int VERSION_8 = 0x085BC;

    @Test
    public void cachesThePreferenceStringAndWritesThrough() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication(), "settings");
        SharedPreferences preferences = store.getPreferences();
        preferences.edit().putString("present", "first").commit();
        MatrixParser present = new MatrixParser(store, "present");
        MatrixParser missing = new MatrixParser(store, "missing");

        assertEquals("first", present.getCachedString());
        assertNull(missing.getCachedString());
        preferences.edit().putString("present", "changed").putString("missing", "added").commit();
        // The value is read once and kept: later preference edits change neither result, and a
        // missing key stays null even after it is added.
        assertEquals("first", present.getCachedString());
        assertNull(missing.getCachedString());

        // Setting updates the kept value and also writes it through to the preferences.
        present.setCachedString("written");
        assertEquals("written", present.getCachedString());
        assertEquals("written", preferences.getString("present", null));
    }

    @Test
    public void describesTheDatabase() {
        // toString shows the database path built from the project and database ids, plus the host;
        // the key and flag do not appear in it.
        MatrixParser info = new MatrixParser(new DatabaseIdentity("project", "db"), "key", "example.org", true);
        assertEquals("DatabaseInfo(databaseId:projects/project/databases/db host:example.org)", info.toString());
    }

    @Test
    public void readsAndUnmasksAVersionOneSymbol() throws FormatException {
        BitMatrix matrix = new BitMatrix(21, 21);
        placeFormat(matrix, FORMAT_M5, FORMAT_M5);
        MatrixParser parser = new MatrixParser(matrix);

        // Both copies say mask 5, and a 21-module symbol reads as version 1 from its size alone.
        assertEquals(5, parser.readFormatInformation().dataMask);
        assertEquals(1, parser.readVersion().versionNumber);
        parser.applyMask();
        // Mask 5 inverts every module in row 0 and column 0.
        assertTrue(matrix.get(20, 0));
        assertTrue(matrix.get(0, 20));
        assertFalse(matrix.get(1, 1));
        // Masking is an XOR, so a second pass restores the modules.
        parser.applyMask();
        assertFalse(matrix.get(20, 0));

        matrix.set(3, 10);
        // Swaps each module across the diagonal: (3, 10) moves to (10, 3), and (3, 10) clears
        // because its mirror was light.
        parser.makeSymmetric();
        assertTrue(matrix.get(10, 3));
        assertFalse(matrix.get(3, 10));
    }

    @Test
    public void refusesSizesThatAreNoQrSize() {
        // 23 is not 17 plus a multiple of 4, and 17 is that form only for version 0, below the
        // smallest symbol.
        assertThrows(FormatException.class, () -> new MatrixParser(new BitMatrix(23, 23)));
        assertThrows(FormatException.class, () -> new MatrixParser(new BitMatrix(17, 17)));
    }

    @Test
    public void readsFormatInformationFromEitherCopyOrUnmasked() throws FormatException {
        BitMatrix damaged = new BitMatrix(21, 21);
        // The first copy, all 15 bits set, is unreadable; the second, three bits off FORMAT_L0,
        // still gives mask 0.
        placeFormat(damaged, 0x7FFF, FORMAT_L0 ^ 0b111);
        assertEquals(0, new MatrixParser(damaged).readFormatInformation().dataMask);

        BitMatrix unmasked = new BitMatrix(21, 21);
        // Both copies hold FORMAT_M5 XOR 0x5412, the unmasked form this test names, and still give
        // mask 5.
        placeFormat(unmasked, FORMAT_M5 ^ 0x5412, FORMAT_M5 ^ 0x5412);
        assertEquals(5, new MatrixParser(unmasked).readFormatInformation().dataMask);

        BitMatrix unreadable = new BitMatrix(21, 21);
        // The alternating patterns match no format, so the read throws.
        placeFormat(unreadable, 0b101010101010101, 0b010101010101010);
        MatrixParser parser = new MatrixParser(unreadable);
        assertThrows(FormatException.class, parser::readFormatInformation);
        BitMatrix fresh = new BitMatrix(21, 21);
        placeFormat(fresh, FORMAT_L0, FORMAT_L0);
        // Swapping source shows that a failed read leaves nothing cached: the next call reads the
        // new matrix.
        parser.source = fresh;
        assertEquals(0, parser.readFormatInformation().dataMask);
    }

    @Test
    public void readsTheVersionFromSizeOrVersionBlocks() throws FormatException {
        // (41 - 17) / 4 = 6; below version 7 the version comes from the size alone, with no blocks
        // placed.
        assertEquals(6, new MatrixParser(new BitMatrix(41, 41)).readVersion().versionNumber);

        BitMatrix upperRight = new BitMatrix(45, 45);
        place(upperRight, VERSION_7, upperRightVersionCells(45));
        MatrixParser parser = new MatrixParser(upperRight);
        assertEquals(7, parser.readVersion().versionNumber);
        // Repeated reads return the very same version object.
        assertSame(parser.readVersion(), parser.readVersion());

        BitMatrix lowerLeft = new BitMatrix(45, 45);
        place(lowerLeft, VERSION_7, lowerLeftVersionCells(45));
        // The upper-right block is all 18 ones, which matches no version, so the lower-left copy
        // is used.
        place(lowerLeft, 0x3FFFF, upperRightVersionCells(45));
        assertEquals(7, new MatrixParser(lowerLeft).readVersion().versionNumber);

        BitMatrix wrongSize = new BitMatrix(45, 45);
        // Both blocks read 8, but 45 modules means version 7, so the mismatch throws.
        place(wrongSize, VERSION_8, upperRightVersionCells(45));
        place(wrongSize, VERSION_8, lowerLeftVersionCells(45));
        assertThrows(FormatException.class, new MatrixParser(wrongSize)::readVersion);
    }

    @Test
    public void reportsLifecycleStatesOnTheChannel() {
        List<String> sent = new ArrayList<>();
        MatrixParser reporter = new MatrixParser((channel, message, reply) -> {
            assertEquals("flutter/lifecycle", channel);
            sent.add(StandardCharsets.UTF_8.decode(message).toString());
        });

        // A null state without focus sends nothing and leaves mirror false.
        reporter.updateLifecycleState(null, false);
        assertFalse(reporter.mirror);
        assertTrue(sent.isEmpty());

        // Four updates yield three messages, so one of them sends nothing; the names that are sent
        // follow the order of the calls.
        reporter.updateLifecycleState(LifecycleState.RESUMED, false);
        reporter.updateLifecycleState(LifecycleState.INACTIVE, false);
        reporter.updateLifecycleState(LifecycleState.RESUMED, true);
        reporter.updateLifecycleState(LifecycleState.PAUSED, true);
        assertEquals(List.of("AppLifecycleState.inactive", "AppLifecycleState.resumed", "AppLifecycleState.paused"), sent);
    }

    @Test
    public void expandsBoundsThroughTheTransform() {
        double[] bounds = {0, 0, 0, 0};
        // A column-major 4x4 matrix: x' = 2x + 1 and y' = 3y - 1.
        double[] scale = {2, 0, 0, 0, 0, 3, 0, 0, 0, 0, 1, 0, 1, -1, 0, 1};
        MatrixParser affine = new MatrixParser(null, true, scale, bounds);
        // (1, 1) maps to (3, 2) and (-1, -1) to (-1, -4), so the bounds become {minX, maxX, minY,
        // maxY} = {-1, 3, -4, 2}.
        affine.expandBounds(1, 1);
        affine.expandBounds(-1, -1);
        assertArrayEquals(new double[] {-1, 3, -4, 2}, bounds, 0);

        // With w = x + 1, the point (1, 2) lands at (0.5, 1).
        double[] perspective = {1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
        double[] projected = {0, 0, 0, 0};
        new MatrixParser(null, false, perspective, projected).expandBounds(1, 2);
        // The starting zeros count toward the bounds, so both minima stay 0.
        assertArrayEquals(new double[] {0, 0.5, 0, 1}, projected, 0);
    }

    /**
     * Writes two 15-bit format copies, highest bit first. The first runs along row 8 and then up
     * column 8 near the origin, skipping index 6 in each; the second runs up column 8 from the
     * bottom edge, then along row 8 to the right edge.
     */
    private static void placeFormat(BitMatrix matrix, int first, int second) {
        List<int[]> firstCells = new ArrayList<>();
        List<int[]> secondCells = new ArrayList<>();
        int size = matrix.height;
        for (int i = 0; i < 15; i++) {
            firstCells.add(i < 6 ? new int[] {i, 8} : i < 8 ? new int[] {i + 1, 8} : i == 8 ? new int[] {8, 7} : new int[] {8, 14 - i});
            secondCells.add(i < 7 ? new int[] {8, size - 1 - i} : new int[] {size - 15 + i, 8});
        }
        place(matrix, first, firstCells);
        place(matrix, second, secondCells);
    }

    /**
     * The 18 version cells, 6 rows by 3 columns starting 9 in from the right edge, in read order;
     * size 45 gives x from 36 down to 34.
     */
    private static List<int[]> upperRightVersionCells(int size) {
        List<int[]> cells = new ArrayList<>();
        for (int y = 5; y >= 0; y--) {
            for (int x = size - 9; x >= size - 11; x--) {
                cells.add(new int[] {x, y});
            }
        }
        return cells;
    }

    /**
     * The same cells mirrored across the diagonal.
     */
    private static List<int[]> lowerLeftVersionCells(int size) {
        List<int[]> cells = new ArrayList<>();
        for (int[] cell : upperRightVersionCells(size)) {
            cells.add(new int[] {cell[1], cell[0]});
        }
        return cells;
    }

    // Sets the modules of bits, highest bit first, at the cells (x, y) in the order they are read.
    private static void place(BitMatrix matrix, int bits, List<int[]> cells) {
        for (int i = 0; i < cells.size(); i++) {
            // Bit cells.size() - 1 - i goes to cell i, so with 18 cells, cell 0 takes bit 17.
            if ((bits >> (cells.size() - 1 - i) & 1) != 0) {
                matrix.set(cells.get(i)[0], cells.get(i)[1]);
            }
        }
    }
}
