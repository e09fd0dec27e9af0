/*
 * Abstract Base subclass whose constructor passes null for both Base arguments.
 */
package app.base;

@SuppressWarnings({"WeakerAccess"})
public abstract class NullableBase extends Base {

    protected NullableBase() {
        super(null, null);
    }
}
