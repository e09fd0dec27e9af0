package sheet.functions;

/**
 * Base of the numeric functions that compute from number arguments (see DistributionFunction),
 * with hooks for which arguments are optional, fixed or taken whole.
 */
public abstract class AbstractNumericFunction extends DistributionFunction {

    /** Whether argument i may be left out. */
    public boolean isOptionalIndex(int i) {
        return false;
    }

    /** Whether argument i keeps its value for every element of an array evaluation. */
    public boolean isFixed(int i) {
        return false;
    }

    /** Whether argument i is taken as a whole range or array. */
    public boolean isArrayArgument(int i) {
        return false;
    }
}
