/*
 * Reports the operating system name as the constant string "Android".
 */
package app.ui;

public abstract class PlatformInfo {
    public static final String getOsName() {
        return "Android";
    }
}
