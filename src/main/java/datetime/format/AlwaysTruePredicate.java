/*
 * A shared, stateless Predicate whose test accepts every input, null included; the only instance
 * is the one created in the static block.
 */
package datetime.format;

import kotlinx.datetime.internal.format.Predicate;

public final class AlwaysTruePredicate implements Predicate {

    public static final AlwaysTruePredicate instance;

    private AlwaysTruePredicate() {
    }

    static {
        AlwaysTruePredicate predicate = new AlwaysTruePredicate();
        instance = predicate;
    }

    public boolean test(Object input) {
        return true;
    }
}
