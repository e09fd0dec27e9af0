package ast;

import com.singularsys.jep.parser.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack the parser builds the tree on. A node's scope is opened before its operands are
 * parsed; closing it pops its operands off the stack as its children and pushes the node.
 */
public class NodeBuilder {

    private final List<Node> nodes = new ArrayList<>();
    private final List<Integer> marks = new ArrayList<>();
    private int mark;

    public void reset() {
        nodes.clear();
        marks.clear();
        mark = 0;
    }

    public Node rootNode() {
        return nodes.get(0);
    }

    public void pushNode(Node node) {
        nodes.add(node);
    }

    public Node popNode() {
        if (nodes.size() - 1 < mark) {
            mark = marks.remove(marks.size() - 1);
        }
        return nodes.remove(nodes.size() - 1);
    }

    public Node peekNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Nodes pushed since the current scope opened. */
    public int nodeArity() {
        return nodes.size() - mark;
    }

    public void openNodeScope(Node node) {
        marks.add(mark);
        mark = nodes.size();
        node.f();
    }

    /** Drops the scope of a node whose operands failed to parse, with what it pushed. */
    public void clearNodeScope(Node node) {
        while (nodes.size() > mark) {
            popNode();
        }
        mark = marks.remove(marks.size() - 1);
    }

    /** Closes the scope, taking the top count nodes as the node's children. */
    public void closeNodeScope(Node node, int count) {
        mark = marks.remove(marks.size() - 1);
        while (count-- > 0) {
            Node child = popNode();
            child.c(node);
            node.a(child, count);
        }
        node.h();
        pushNode(node);
    }

    /** Closes the scope taking every node pushed inside it, or only drops the scope. */
    public void closeNodeScopeIf(Node node, boolean condition) {
        if (condition) {
            int count = nodeArity();
            mark = marks.remove(marks.size() - 1);
            while (count-- > 0) {
                Node child = popNode();
                child.c(node);
                node.a(child, count);
            }
            node.h();
            pushNode(node);
        } else {
            mark = marks.remove(marks.size() - 1);
        }
    }
}
