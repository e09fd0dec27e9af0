/*
 * Modifier node whose draw pass runs a replaceable callback and then draws the wrapped content, so
 * the content lands on top of whatever the callback drew.
 */
package app.modifier;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

import kotlin.jvm.functions.Function1;

final class DrawBehindNode extends Modifier.Node implements DrawModifierNode {
    private Function1 callback;

    public DrawBehindNode(Function1 callback) {
        this.callback = callback;
    }

    /**
     * A replaced callback is used from the next draw call on.
     */
    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void draw(ContentDrawScope contentDrawScope) {
        // The callback runs first, then this node calls drawContent.
        this.callback.invoke(contentDrawScope);
        contentDrawScope.drawContent();
    }
}
