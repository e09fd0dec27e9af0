/*
 * Keeps a set of integers as runs of consecutive indices in an IntegralMap, with one shared marker
 * object as every run's value so only start and length matter. addRange marks a run and returns
 * the indices it already covered as a new set. findEntry and advance walk the runs to place an
 * index or step forward by a count of members. subSet and toRanges derive results from the same
 * runs without changing them.
 */
package com.adventnet.zoho.websheet.model.ext;

import com.google.common.collect.Range;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class SparseIntegralSet implements IntegralSet, Cloneable {
    
    /**
     * The one value stored for every run, so touching runs always hold equal values and merge when
     * added.
     */
    private static final Object MARKER = new Object();
    
    private final IntegralMap fragments;

    public SparseIntegralSet() {
        this.fragments = new IntegralMap();
    }
    
    /**
     * Returns the member reached by counting offset members forward from index, where index itself
     * counts if it is a member; e.g. with runs 2..4 and 8..9, advance(set, 3, 2) counts 3 and 4,
     * moves to the next run and returns 8. A non-member index with offset 0 gives the next member.
     */
    public static int advance(SparseIntegralSet set, int index, int offset) {
        if(offset<0){
            throw new IllegalArgumentException("offset: " + offset);   
        }
        int offsetLeft = offset +  1;
        final Entry<Range, Boolean> headFragment = set.findEntry(index);
        final boolean presentFragment;
        final int sizeLeft;
        // An empty set, or an index in the unbounded gap after the last run, has no upper bound
        // and no member ahead, so it throws.
        if(headFragment.getKey().hasUpperBound()){
            // Counts the indices from index to the end of its run or gap inclusive, e.g. 2 for
            // index 3 in run 2..4.
            sizeLeft = (Integer) headFragment.getKey().upperEndpoint() - (index-1);
            presentFragment = headFragment.getValue();
        } else {
            throw new IndexOutOfBoundsException( "set: " + set + "  index: " + index + "  offset: " + offset);
        }
        if(presentFragment){
            if(sizeLeft>=offsetLeft){
                return index + offset;
            } else {
                offsetLeft = offsetLeft - sizeLeft;
            }
        }
        // The first index after that run or gap, so the tail map starts at the next run.
        final int traverseStart = index + sizeLeft;
        for(Entry<Integer, UserStore> entry: set.fragments.getFragments().tailMap(traverseStart).entrySet()){
            final int fragmentStartIndex = entry.getKey();
            final int fragmentSize = entry.getValue().getSize();
            if(fragmentSize >= offsetLeft){
                // Subtracting 1 is needed because offsetLeft counts the target itself, e.g. 1 left
                // in a run at 8 gives 8.
                return fragmentStartIndex + offsetLeft - 1;
            } else {
                offsetLeft -= fragmentSize;
            }
        }
        // the offset runs past the last fragment
        throw new IndexOutOfBoundsException( "set: " + set + "  index: " + index + "  offset: " + offset);
    }
    
    @Override
    protected Object clone() {
        // Copies through the copy constructor rather than Object.clone.
        return new SparseIntegralSet(this);
    }
    
    /**
     * Reports the run or gap around index and whether index is a member, turning the map's
     * optional value into true or false.
     */
    public Entry<Range, Boolean> findEntry(final int index){
        final Entry<Range, Optional> entry = this.fragments.findFragment(index);
        return new Entry<Range, Boolean>() {
            @Override
            public Range getKey() {
                return entry.getKey();
            }

            @Override
            public Boolean getValue() {
                return entry.getValue().isPresent();
            }

            @Override
            public Boolean setValue(Boolean value) {
                throw new UnsupportedOperationException("Not supported.");
            }
        };
    }

    @Override
    public Set<IntegralRange> toRanges() {
        // Each run becomes a closed IntegralRange from its start to start + size - 1.
        return this.fragments.getFragments().entrySet().stream().map((entry) -> new IntegralRange(entry.getKey(), entry.getKey()+entry.getValue().getSize()-1)).collect(Collectors.toSet());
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
        final SparseIntegralSet other = (SparseIntegralSet) obj;
        if (!Objects.equals(this.fragments, other.fragments)) {
            return false;
        }
        return true;
    }

    @Override
    public SparseIntegralSet subSet(int startIndex, int endIndex) {
        // endIndex is exclusive; runs crossing either bound are cut on a copy, so this set is
        // unchanged.
        return this.fragments.subRange(startIndex, endIndex).toIntegralSet();
    }

    @Override
    public int hashCode() {
        return 31 * 7 + Objects.hashCode(this.fragments);
    }

    @Override
    public IntegralSet addRange(int startIndex, int count) {
        // Returns the indices the range already covered as a new set, not this set; a count of 0
        // returns an empty set and a negative count throws IllegalArgumentException.
        return this.fragments.putFragment(startIndex, MARKER, count).toIntegralSet();
    }

    @Override
    public int size() {
        // Counts member indices, not runs.
        return this.fragments.size();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("IntegralSet{");
        this.fragments.getFragments().entrySet().stream().forEachOrdered((entry) -> {
            {
                Object key = entry.getValue().getValue();
                // Runs holding MARKER print as start[size]; any other value prints as
                // start=UserStore.
                if(!MARKER.equals(key)){
                    builder.append(entry.getKey()).append("=").append(entry.getValue());
                }else {
                    builder.append(entry.getKey()).append("[").append(entry.getValue().getSize()).append("]");
                }
                builder.append(", ");
            }
        });
        if(this.fragments.size()>0) builder.delete(builder.length() - 2, builder.length());
        return builder.append("}").toString();
    }
    
    public SparseIntegralSet(SparseIntegralSet that) {
        this.fragments = new IntegralMap(that.fragments);
    }
    
    /* package-private */ SparseIntegralSet(Map<Integer, Integer> map) {
        // Maps each run start to its length, wrapping the length with MARKER; IntegralMap copies
        // the result into a TreeMap, which sorts the starts.
        Map sparseSet = (Map) map.entrySet().stream().collect(Collectors.toMap(Entry::getKey, (entry)-> new UserStore(MARKER ,entry.getValue())));
        this.fragments = new IntegralMap(sparseSet);
    }
}
