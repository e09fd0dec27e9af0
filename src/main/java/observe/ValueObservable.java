package observe;

import reactive.ApiObservable;

/**
 * Holds one value that is fixed when the object is built.
 */
public abstract class ValueObservable extends ApiObservable {
    /**
     * Final and set only in the constructor. Null is not rejected.
     */
    final Object value;

    protected ValueObservable(Object value) {
        this.value = value;
    }

}
