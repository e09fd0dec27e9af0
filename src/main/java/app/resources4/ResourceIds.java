/*
 * Holds one integer resource id, assigned once in the static initializer.
 */
package app.resources4;

public abstract class ResourceIds {
    public static final int coil_request_manager;

    static {
        coil_request_manager = 2131362425;
    }
}
