/*
 * Sorts models by sort letter, putting "@" before and "#" after everything else; equal letters
 * tie, and all other letters follow string order.
 */
package com.obmetia.songfu.utils;

import com.obmetia.songfu.bean.ProvinceSortModel;

import java.util.Comparator;

public class PinyinComparator2 implements Comparator<ProvinceSortModel> {

	public int compare(ProvinceSortModel o1, ProvinceSortModel o2) {
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
