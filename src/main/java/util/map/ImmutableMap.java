/*
 * Read-only map wrapper made by a one-shot builder. build wraps the builder's hash map in an
 * unmodifiable view, and a builder can build only once. Equality, hash code and text all delegate
 * to the wrapped map, so two instances with equal entries are equal.
 */
package util.map;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableMap {
    public static final ImmutableMap EMPTY = builder().build();

    private final Map map;

    private ImmutableMap(Map map) {
        this.map = map;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map getEntries() {
        return this.map;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ImmutableMap)) {
            return false;
        }
        return this.map.equals(((ImmutableMap) obj).map);
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public String toString() {
        return this.map.toString();
    }

    public static final class Builder {
        private HashMap map = new HashMap();

        public ImmutableMap build() {
            if (this.map != null) {
                ImmutableMap immutableMap = new ImmutableMap(Collections.unmodifiableMap(this.map));
                // Nulling the field marks the builder as used, so the check above makes any later
                // build throw.
                this.map = null;
                return immutableMap;
            }
            throw new IllegalStateException("cannot call build() twice");
        }
    }
}
