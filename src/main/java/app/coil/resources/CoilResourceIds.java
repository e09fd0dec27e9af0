/*
 * Holds one integer resource id constant for lookups by other code.
 */
package app.coil.resources;

public abstract class CoilResourceIds {
    public static final int coil3_request_manager = 2131362424;
}
