/*
 * Public draw node that hands the content draw scope to a replaceable callback, then draws the
 * content itself after the callback returns.
 */
package app.modifier;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

import kotlin.jvm.functions.Function1;

public final class DrawWithContentNode extends Modifier.Node implements DrawModifierNode {
    private Function1 callback;

    public DrawWithContentNode(Function1 callback) {
        this.callback = callback;
    }

    /**
     * Swapping the callback affects only later draw calls.
     */
    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void draw(ContentDrawScope contentDrawScope) {
        this.callback.invoke(contentDrawScope);
        contentDrawScope.drawContent();
    }
}
