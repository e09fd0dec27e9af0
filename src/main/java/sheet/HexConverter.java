package sheet;

/**
 * The response builders (ActionResponse, DataValidationUtils.validateSheet) take one of these and
 * hand it on; none of them calls a member of it, and their callers pass null.
 */
public class HexConverter {
}
