package ast;

import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.PostfixMathCommandI;
import com.singularsys.jep.parser.Node;
import sheet.functions.FilterFunction;
import sheet.functions.StockDataFunction;

/**
 * A function call: the name as written and the function that computes it; the arguments are its
 * children.
 */
public class ErrorNode extends ArgumentNode {

    private String name;
    private PostfixMathCommandI function;

    public ErrorNode(int id) {
        super(id);
    }

    public Object e(ParserVisitor visitor, Object data) {
        return visitor.h(this, data);
    }

    public void setFunction(String name, PostfixMathCommandI function) {
        this.name = name;
        this.function = function;
    }

    public String getName() {
        return name;
    }

    /** The name. */
    public String j() {
        return name;
    }

    public PostfixMathCommandI getFunction() {
        return function;
    }

    /** The pfmc. */
    public PostfixMathCommandI k() {
        return function;
    }

    public int getArgumentCount() {
        return g();
    }

    public Node getArgument(int i) {
        return b(i);
    }

    /** What kind of result the called function gives. */
    public FunctionInfo getFunctionInfo() {
        return new FunctionInfo(function);
    }

    /** Kinds of function that make a formula recalculate on its own. */
    public static class FunctionInfo {

        private final PostfixMathCommandI function;

        FunctionInfo(PostfixMathCommandI function) {
            this.function = function;
        }

        /** The result may change on each evaluation (NOW, RAND ...). */
        public boolean isDynamic() {
            return function != null && function.G();
        }

        public boolean isStock() {
            return function instanceof StockDataFunction;
        }

        public boolean isFilter() {
            return function instanceof FilterFunction;
        }

        /** The result depends on where the formula stands rather than on cell values. */
        public boolean isDynamicDependent() {
            return false;
        }
    }

    public String toString() {
        return "Function \"" + name + "\"";
    }
}
