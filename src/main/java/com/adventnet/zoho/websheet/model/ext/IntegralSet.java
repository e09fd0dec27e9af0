package com.adventnet.zoho.websheet.model.ext;

import java.util.Set;

/**
 * Integer set held as runs; addRange adds count indices from start and returns those of them
 * that were already present.
 */
public interface IntegralSet extends Cloneable {
    public Set<IntegralRange> toRanges();
    public IntegralSet subSet(int start, int end);
    public IntegralSet addRange(int start, int count);
    public int size();
}
