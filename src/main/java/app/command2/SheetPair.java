/*
 * Holds either a label with two strings or only an enabled flag, depending on the constructor;
 * toString prints unset strings as null.
 */
package app.command2;

public class SheetPair {

    private String first;
    private String second;
    private String label;
    private boolean enabled;

    public SheetPair(String label, String first, String second) {
        this.first    = first;
        this.second   = second;
        this.label    = label;
    }

    @Override
    public String toString(){
        return first + " , " + second;
    }

    public SheetPair(boolean enabled) {
        this.enabled = enabled;
    }
}
