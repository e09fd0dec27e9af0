/*
 * Stores values over runs of consecutive integer indices, called fragments, in a TreeMap keyed by
 * each run's first index, with a UserStore holding the run's value and length. putFragment first
 * cuts out the covered range, splitting fragments at its boundaries through IntegralMapHelper,
 * then inserts the new run and merges it with touching neighbours of equal value. findFragment
 * reports the fragment or the gap around an index as a Guava Range. extractRange and putFragment
 * change this map, while subRange works on a copy, and toIntegralSet keeps only the runs'
 * positions.
 */
package com.adventnet.zoho.websheet.model.ext;

import com.google.common.collect.Range;

import java.util.Collections;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class IntegralMap {

    /**
     * Fragments are expected not to overlap, which the floorEntry lookups rely on to find the run
     * holding an index.
     */
    private TreeMap<Integer, UserStore> fragments;

    public IntegralMap() {
        this.fragments = new TreeMap<>();
    }

    SortedMap<Integer, UserStore> getFragments() {
        return Collections.unmodifiableSortedMap(fragments);
    }

    /**
     * Returns the range around the given index together with its value: the fragment containing the index,
     * or otherwise the gap containing it, whose value is empty.
     * @param index the index to look up
     * @return an entry of the range and the optional fragment value
     */
    public Entry<Range, Optional> findFragment(int index) {
        // search map for index
        Entry<Integer, UserStore> candidate = this.fragments.floorEntry(index);
        final Range range; final Optional value;
        if (candidate == null) {
            value = Optional.empty();
            Entry<Integer, UserStore> next = this.fragments.ceilingEntry(index);
            // With no fragment at or below index the gap runs up to just before the next fragment,
            // e.g. a first fragment at 10 gives (-inf..9] for index 3, and an empty map gives the
            // whole line.
            range = next == null ? Range.all(): Range.atMost(next.getKey() - 1);
        } else {
            final int base = candidate.getKey();
            // end is inclusive: a fragment at 5 of size 3 covers 5..7.
            final int end = base + candidate.getValue().getSize() - 1;
            if (index <= end) {
                value = Optional.of(candidate.getValue().getValue());
                range = Range.closed(base, end);
            } else {
                value = Optional.empty();
                Entry<Integer, UserStore> next = this.fragments.ceilingEntry(index);
                // Past the floor fragment's end the gap starts after that end and stops before the
                // next fragment, e.g. fragments 5..7 and 12.. give [8..11] for index 9.
                range = next == null ? Range.atLeast(end + 1)
                        : Range.closed(end + 1, next.getKey() - 1);
            }
        }//end if-else
        return new Entry<Range, Optional>() {
            @Override
            public Range getKey() {
                return range;
            }
            @Override
            public Optional getValue() {
                return value;
            }
            @Override
            public Optional setValue(Optional value) {
                throw new UnsupportedOperationException("Not supported.");
            }
        };
    }

    public SparseIntegralSet toIntegralSet() {
        // Keeps only each fragment's start and length and drops the values; keys are unique, so
        // the merge function never runs.
        SortedMap<Integer, Integer> integralMap = this.fragments.entrySet().stream().collect(Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue().getSize(), (a, b) -> b, () -> new TreeMap<>()));
        return new SparseIntegralSet(integralMap);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final IntegralMap other = (IntegralMap) obj;
        return IntegralMapHelper.entriesEqual(this.fragments, other.fragments);
    }

    /**
     * Returns what [startIndex, startIndex + fragmentSize) held before, as a new map; a null value
     * just clears that range, a size of zero changes nothing and returns an empty map, and a
     * negative size throws.
     */
    public IntegralMap putFragment(int startIndex, Object value, int fragmentSize) {
        if (fragmentSize < 0) {
            throw new IllegalArgumentException("fragmentSize to put: " + fragmentSize);
        } else if (fragmentSize == 0) {
            return new IntegralMap();
        } else {
            // Extracting first splits any fragment straddling either boundary, so the new fragment
            // never overlaps an old one.
            IntegralMap removed = extractRange(startIndex, fragmentSize);
            if (value != null) {
                this.fragments.put(startIndex, new UserStore(value, fragmentSize));
                // Merging keeps equal-valued runs that touch as a single entry.
                IntegralMapHelper.mergeAdjacent(this.fragments, startIndex);
            }
            return removed;
        }
    }

    public IntegralMap extractRange(final int beginIndex, final int length){
        return new IntegralMap(IntegralMapHelper.extract(this.fragments, beginIndex, length));
    }
    
    public int size() {
        // Counts covered indices, not fragments.
        return this.fragments.values().stream().mapToInt(UserStore::getSize).sum();
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 79 * hash + IntegralMapHelper.hashEntries(this.fragments);
        return hash;
    }

    public IntegralMap subRange(int startIndex, int endIndex) {
        // Splitting happens on a copy so this map is unchanged; endIndex is exclusive, e.g. one
        // fragment 0..9 with subRange(3, 6) is split at 3 and 6 and yields a single fragment at 3
        // of size 3.
        TreeMap<Integer, UserStore> copy = new TreeMap(this.fragments);
        IntegralMapHelper.splitAt(copy, startIndex);
        IntegralMapHelper.splitAt(copy, endIndex);
        SortedMap<Integer, UserStore> subMap = copy.subMap(startIndex, endIndex);
        return new IntegralMap(subMap);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("IntegralMap{");
        this.fragments.entrySet().stream().forEach((entry) -> {
            builder.append(entry.getKey()).append("=").append(entry.getValue()).append(", ");
        });
        // Removes the trailing ", " only when at least one entry was appended.
        if(this.fragments.size()>0) builder.delete(builder.length() - 2, builder.length());
        return builder.append("}").toString();
    }

    public IntegralMap(IntegralMap that) {
        // The TreeMap is copied shallowly, so the UserStore objects are shared with the source
        // map.
        this.fragments = new TreeMap(that.fragments);
    }

    IntegralMap(Map map) {
        this.fragments = new TreeMap(map);
    }

}
