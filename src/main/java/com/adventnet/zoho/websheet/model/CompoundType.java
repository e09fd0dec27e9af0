/*
 * Declares no constants. Each constant would carry an enum class of element keys, which the
 * constructor checks is an enum implementing CompoundElementKey. getElementKey then looks a key up
 * by name in that class.
 */
package com.adventnet.zoho.websheet.model;

/**
 * Enumerates all supported compound formats: type + elements.
 */
public enum CompoundType {
    ; 

    private final Class<? extends Enum<? extends CompoundElementKey>> elementKeysClass;

    CompoundType(final Class<? extends Enum<? extends CompoundElementKey>> elementKeysClass) {
        // Rejects any class that is not an enum or does not implement the marker, failing enum
        // initialisation with IllegalArgumentException.
        if (!elementKeysClass.isEnum() || !CompoundElementKey.class.isAssignableFrom(elementKeysClass)) {
            throw new IllegalArgumentException();
        }
        this.elementKeysClass = elementKeysClass;
    }

    protected Class<? extends Enum<? extends CompoundElementKey>> getElementKeyClass() {
        return this.elementKeysClass;
    }

    @SuppressWarnings("unchecked")
    public <T extends Enum<T> & CompoundElementKey> T getElementKey(final String name) {
        return Enum.valueOf((Class<T>) elementKeysClass, name);
    }

    /**
     * Marker interface to denote a compound-element-key from compound-type.
     */
    public interface CompoundElementKey {
    }
}
