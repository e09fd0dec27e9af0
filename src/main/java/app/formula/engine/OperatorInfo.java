/*
 * Describes one formula operator for the engine's table. The symbol, name, computing function and
 * flag word are fixed at construction. The key and precedence start unset and are assigned later
 * by the owning NodeFactory. Each is-method reads the flag word through bit masks, so one integer
 * decides arity, fixity and associativity.
 */
package app.formula.engine;

import com.singularsys.jep.PostfixMathCommandI;

/**
 * An operator of the formula grammar: its symbol, the function that computes it and its flags.
 * Flag bits: 1 unary, 2 binary (3 n-ary), 4 left-associative, 8 right-associative, 16
 * associative, 32 commutative, 0x200 prefix, 0x400 postfix.
 */
public class OperatorInfo {

    /**
     * Arity lives in the low two bits: UNARY and BINARY each set one bit, and NARY sets both. The
     * arity checks compare only those bits. For example, flags 6 (BINARY|LEFT) gives 6 & 3 = 2, so
     * the operator is binary and not unary.
     */
    public static final int UNARY = 1;
    public static final int BINARY = 2;
    public static final int NARY = 3;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int PREFIX = 0x200;
    public static final int SUFFIX = 0x400;

    private final String name;
    private final String symbol;
    private final PostfixMathCommandI function;
    private final int flags;
    /**
     * Both stay -1 until NodeFactory assigns them: setOperator sets the key, and setPrecedence or
     * completeOperators sets the precedence. A precedence of -1 is what marks an operator for
     * completeOperators to fill.
     */
    private int key = -1;
    private int precedence = -1;

    /**
     * The symbol doubles as the name.
     */
    public OperatorInfo(String symbol, PostfixMathCommandI function, int flags) {
        this(symbol, symbol, function, flags);
    }

    public OperatorInfo(String name, String symbol, PostfixMathCommandI function, int flags) {
        this.name = name;
        this.symbol = symbol;
        this.function = function;
        this.flags = flags;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public PostfixMathCommandI getFunction() {
        return function;
    }

    public int getKey() {
        return key;
    }

    /**
     * Package-private, so only classes in the engine package, such as NodeFactory, can number or
     * rank an operator.
     */
    void setKey(int key) {
        this.key = key;
    }

    /** Smaller values bind tighter. */
    public int getPrecedence() {
        return precedence;
    }

    void setPrecedence(int precedence) {
        this.precedence = precedence;
    }

    public boolean isUnary() {
        return (flags & NARY) == UNARY;
    }

    public boolean isBinary() {
        return (flags & NARY) == BINARY;
    }

    public boolean isNary() {
        return (flags & NARY) == NARY;
    }

    public boolean isTernary() {
        return false;
    }

    public boolean isPrefix() {
        return (flags & PREFIX) != 0;
    }

    public boolean isPostfix() {
        return (flags & SUFFIX) != 0;
    }

    /**
     * An operator that is not unary and has neither position flag counts as infix, so binary and
     * n-ary operators are infix by default.
     */
    public boolean isInfix() {
        return !isUnary() && !isPrefix() && !isPostfix();
    }

    public boolean isLeftAssociative() {
        return (flags & LEFT) != 0;
    }

    public boolean isRightAssociative() {
        return (flags & RIGHT) != 0;
    }

    /** No operator of this grammar prints its own brackets. */
    public boolean isBracketed() {
        return false;
    }

    public String toString() {
        return symbol;
    }
}
