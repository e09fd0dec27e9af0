package functions;

/**
 * AVG: the arithmetic mean, as AVERAGE.
 */
public class AvgFunction extends AverageFunction
{
    private static final long serialVersionUID = 300L;
}
