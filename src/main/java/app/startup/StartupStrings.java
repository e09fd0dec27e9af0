/*
 * Holds one string resource identifier as a compile-time constant.
 */
package app.startup;

public abstract class StartupStrings {

    public static final int androidx_startup = 2132017650;
}
