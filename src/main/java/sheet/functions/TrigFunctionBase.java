package sheet.functions;

/**
 * Base of the one-argument trigonometric functions: compute maps the number, and the helpers of
 * MathFunction (acot, acoth ...) are at hand.
 */
public abstract class TrigFunctionBase extends MathFunction {
}
