/*
 * Stand-in for the grid pager snap helper library (com.hhl.gridpagersnaphelper), which no registry serves here:
 * the reordering for a horizontal GridLayoutManager with 3 rows. That manager fills each column top to bottom;
 * this puts the items so that each page of 3 rows x columns reads left to right, row after row.
 */
package com.hhl.gridpagersnaphelper.transform;

import java.util.ArrayList;
import java.util.List;

public class ThreeRowDataTransform {

    public static final int ROWS = 3;

    private final int column;

    public ThreeRowDataTransform(int column) {
        this.column = column;
    }

    public int getPageSize() {
        return ROWS * column;
    }

    /** data holds whole pages. */
    public <T> List<T> transform(List<T> data) {
        List<T> out = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            int page = i / getPageSize(), inPage = i % getPageSize();
            out.add(data.get(page * getPageSize() + (inPage % ROWS) * column + inPage / ROWS));
        }
        return out;
    }
}
