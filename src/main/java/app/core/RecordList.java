/*
 * Holds a list of DataBlob records, stored by reference without copying.
 */
package app.core;

import java.util.ArrayList;

public final class RecordList {

    public final ArrayList<DataBlob> records;

    public RecordList(ArrayList<DataBlob> records) {
        this.records = records;
    }
}
