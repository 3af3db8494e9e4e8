/*
 * Stand-in for the grid pager snap helper library (com.hhl.gridpagersnaphelper), which no registry serves here:
 * the members this app calls.
 */
package com.hhl.gridpagersnaphelper;

import com.hhl.gridpagersnaphelper.transform.ThreeRowDataTransform;

import java.util.ArrayList;
import java.util.List;

public class GridPagerUtils {

    /** Pads the list with nulls to whole pages and reorders it page by page; returns a new ArrayList. */
    public static <T> List<T> transformAndFillEmptyData(ThreeRowDataTransform transform, List<T> data) {
        List<T> padded = new ArrayList<>(data);
        while (padded.size() % transform.getPageSize() != 0) padded.add(null);
        return transform.transform(padded);
    }
}
