package ast;

/**
 * Raised by a node while the tree is being built.
 */
public class NodeException extends RuntimeException {

    public NodeException(String message) {
        super(message);
    }
}
