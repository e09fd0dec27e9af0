/*
 * Keeps the resolver handed to the parent visitor in context as well, so context and env hold the
 * same object.
 */
package app.parser;

import app.formula.engine.NameResolver;

public abstract class ContextVisitor extends ParserNodeVisitor
{

    /**
     * Context for this visit
     */
    protected NameResolver context;

    public ContextVisitor(NameResolver context) {
        super(context);
        this.context = context;
    }

}
