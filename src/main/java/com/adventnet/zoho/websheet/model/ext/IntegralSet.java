package com.adventnet.zoho.websheet.model.ext;

import java.util.Set;

/**
 * Integer set changed by start and end spans; add and remove return an IntegralSet.
 */
public interface IntegralSet extends Cloneable {
    public Set toSet();
    public IntegralSet add(int start, int end);
    public IntegralSet remove(int start, int end);
    public int size();
}
