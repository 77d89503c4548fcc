/*
 * Chooses one of two orderings by kind: kind 0 orders Charset objects by their names, and any
 * other kind orders Pair objects by their Float field e in reverse.
 */
package app.plugin;

import app.core2.CharsetNames;
import comparison.Comparisons;

import java.nio.charset.Charset;
import java.util.Comparator;

import kotlin.Pair;

public final class SortingComparator implements Comparator {
	public final int kind;

	public SortingComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		// Kind 0 expects Charset arguments and every other kind expects Pair arguments; a
		// mismatched argument type throws ClassCastException.
		switch (this.kind) {
			case 0:
				return Comparisons.compareValues(CharsetNames.nameOf((Charset) obj), CharsetNames.nameOf((Charset) obj2));
			default:
				// The arguments are swapped compared with case 0, so the result is the reverse of
				// compareValues' order. For example, if compareValues puts 0.5 before 0.9, this
				// comparator puts 0.9 first.
				return Comparisons.compareValues((Float) ((Pair) obj2).e, (Float) ((Pair) obj).e);
		}
	}
}
