/*
 * Static helpers that edit a TreeMap of fragments keyed by start index in place: splitting a
 * fragment at an index, merging a fragment with touching neighbours of equal value, and cutting
 * out a range. Two further helpers compare and hash such maps entry by entry in key order.
 * IntegralMap calls them, splitting before it extracts and merging after it inserts.
 */
package com.adventnet.zoho.websheet.model.ext;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

abstract class IntegralMapHelper {

    /**
     * Makes index a fragment boundary when it falls strictly inside a fragment, e.g. a fragment at
     * 4 of size 5 (4..8) split at 6 becomes 4 of size 2 and 6 of size 3. The map is left unchanged
     * when index is already a start, lies past the fragment's end, or has no fragment at or below
     * it.
     */
    public static void splitAt(TreeMap<Integer, UserStore> map, int index) {
        Entry<Integer, UserStore> entry = map.floorEntry(index);
        if (entry != null && entry.getKey() != index) {
            int prevSize = entry.getValue().getSize();
            int baseIndex = entry.getKey();
            int prevEndIndex = baseIndex - 1;
            final int relativeEndIndex = index - 1;
            // This simplifies to index - baseIndex, the length of the left piece; offset <
            // prevSize holds only when index is inside the fragment.
            final int offset = relativeEndIndex - prevEndIndex;
            final Object value = entry.getValue().getValue();
            if (offset < prevSize) {
                map.put(baseIndex , new UserStore(value, offset));
                map.put(index, new UserStore(value, prevSize - offset));
            }
        }
    }

    public static boolean entriesEqual(SortedMap $this, SortedMap that) {
        if ($this.size() != that.size()) {
            return false;
        } else {
            Iterator it1 = $this.entrySet().iterator();
            Iterator it2 = that.entrySet().iterator();
            // Sizes already match, so the else branch is reached only if one iterator ends first.
            while (it1.hasNext() || it2.hasNext()) {
                if (it1.hasNext() && it2.hasNext()) {
                    Entry candidate1 = (Entry) it1.next();
                    Entry candidate2 = (Entry) it2.next();
                    if (!candidate1.equals(candidate2)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * First joins the fragment at index with a lower fragment that ends right before it and holds
     * an equal value, then joins the possibly grown fragment with a higher one starting right
     * after it, e.g. A at 0 size 2, A at 2 size 3 and A at 5 size 1 become A at 0 size 6.
     */
    public static void mergeAdjacent(TreeMap<Integer, UserStore> map, int index) {
        UserStore entry = map.get(index);
        if (entry != null) {
            Object value = entry.getValue();
            int size = entry.getSize();
            Entry<Integer, UserStore> over = map.lowerEntry(index);
            if (over != null) {
                int lowerbase = over.getKey();
                Object prevValue = over.getValue().getValue();
                int prevSize = over.getValue().getSize();
                int prevEndIndex = lowerbase + prevSize - 1;
                if (prevEndIndex + 1 == index && Objects.equals(prevValue, value)) {
                    map.remove(index);
                    size = prevSize + size;
                    map.put(lowerbase, new UserStore(value, size));
                    // Continuing from the merged start makes the upper check use the combined
                    // extent.
                    index = lowerbase;
                }
            }
            Entry<Integer, UserStore> under = map.higherEntry(index);
            if (under != null) {
                int baseIndex = under.getKey();
                Object underValue = under.getValue().getValue();
                int endIndex = index + size - 1;
                if (endIndex + 1 == baseIndex && Objects.equals(underValue, value)) {
                    map.remove(baseIndex);
                    size = size + under.getValue().getSize();
                    map.put(index, new UserStore(value, size));
                }
            }
        }

    }

    /**
     * The hash depends on entry order, matching the ordered comparison in entriesEqual.
     */
    public static int hashEntries(SortedMap $this) {
        int hash = 5;
        for (Object entry : $this.entrySet()) {
            hash = hash * 7 + entry.hashCode();
        }
        return hash;
    }

    /**
     * Removes from map and returns the fragments covering [beginIndex, beginIndex + length);
     * splitting at both ends first keeps the pieces outside the range in map.
     */
    public static SortedMap extract(TreeMap<Integer, UserStore> map, final int beginIndex, final int length) {
        int endIndex = beginIndex + length;

        splitAt(map, beginIndex);
        splitAt(map, endIndex);

        // Copied before removal because subMap is a live view of map.
        SortedMap<Integer, UserStore> subMap = new TreeMap<>(map.subMap(beginIndex, endIndex));
        // Removing through keySet deletes the entries from map itself.
        map.keySet().removeAll(new TreeSet<>(subMap.keySet()));
        return subMap;
    }
}
