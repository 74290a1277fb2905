/*
 * Holds a back reference to its list, per-type counts and a scrap view list, with capacity hints
 * and maxScrap all three.
 */
package com.tallavik.comms.controls;

import android.util.SparseIntArray;

import java.util.ArrayList;

final class RecycleBin {
	final rzExpListView parent;

	SparseIntArray typeCounts;
	ArrayList scrapViews;
	int maxScrap;

	public RecycleBin(rzExpListView list) {
		parent = list;
		typeCounts = new SparseIntArray(3);
		scrapViews = new ArrayList(3);
		maxScrap = 3;
	}
}
