/*
 * A pair of two nullable references held in final fields, compared field by field with equality
 * that accepts null; of() is shorthand for the constructor.
 */
package util;

public class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    public static Pair2 of(final Object first, final Object second) {
        return new Pair2(first, second);
    }

    public boolean equals(final Object o) {
        if (!(o instanceof Pair2)) return false;
        final Pair2 other = (Pair2) o;
        return ObjectUtils.areEqual(other.first, first)
                && ObjectUtils.areEqual(other.second, second);
    }

    public int hashCode() {
        // XOR of the two hashes, with null counting as 0, so equal pairs hash alike and swapped
        // pairs such as (a, b) and (b, a) collide.
        return ((first == null) ? 0 : first.hashCode())
                ^ ((second == null) ? 0 : second.hashCode());
    }

    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
