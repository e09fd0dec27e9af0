package time;

/**
 * Abstract with no members, so it can only be subclassed.
 */
public abstract class TimeStubG0 {
}
