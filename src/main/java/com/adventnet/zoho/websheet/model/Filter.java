/*
 * Holds a tree of filter conditions: a join type, the conditions at this level in insertion order,
 * and at most one nested filter, with clone copying the whole tree.
 */
package com.adventnet.zoho.websheet.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The conditions of an auto filter, joined by AND or OR; a nested filter joins its own
 * conditions the other way.
 */
public class Filter implements Cloneable {

    /** How the conditions are joined. */
    public enum Type {
        NONE, AND, OR
    }

    private Type type;
    /**
     * Holds FilterCondition objects; getConditions hands out this live list, so adding through it
     * changes the filter.
     */
    private List conditions = new ArrayList();
    private Filter nestedFilter;

    public Filter() {
        this(Type.NONE);
    }

    public Filter(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void addCondition(FilterCondition condition) {
        conditions.add(condition);
    }

    public List getConditions() {
        return conditions;
    }

    public Filter getNestedFilter() {
        return nestedFilter;
    }

    public void setNestedFilter(Filter nestedFilter) {
        this.nestedFilter = nestedFilter;
    }

    public Filter clone() {
        try {
            // Rebuilds the list and clones each condition and the nested filter, so editing the
            // copy at any depth leaves the original as it was.
            Filter copy = (Filter) super.clone();
            copy.conditions = new ArrayList();
            for (Object c : conditions) {
                copy.conditions.add(((FilterCondition) c).clone());
            }
            copy.nestedFilter = nestedFilter == null ? null : nestedFilter.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
