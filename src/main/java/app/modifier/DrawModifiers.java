/*
 * Extension helpers that append a draw element to a modifier chain, plus a factory for a
 * cache-backed draw node.
 */
package app.modifier;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.CacheDrawModifierNode;

import kotlin.jvm.functions.Function1;

public abstract class DrawModifiers {
    public static final CacheDrawModifierNode cacheDrawNode(Function1 onBuildDrawCache) {
        // Each call creates a fresh builder, so two nodes from this factory do not share one
        // builder.
        DrawCacheBuilder cacheBuilder = new DrawCacheBuilder();
        return new DrawCacheModifierNode(cacheBuilder, onBuildDrawCache);
    }

    public static final Modifier drawBehind(Modifier $this$drawBehind, Function1 onDraw) {
        // Appended with then, so it follows every modifier already in the receiver's chain.
        return $this$drawBehind.then(new DrawBehindElement(onDraw));
    }

    public static final Modifier drawWithContent(Modifier $this$drawWithContent, Function1 onDraw) {
        return $this$drawWithContent.then(new DrawWithContentElement(onDraw));
    }

    public static final Modifier drawFront(Modifier $this$drawFront, Function1 onDraw) {
        return $this$drawFront.then(new DrawFrontElement(onDraw));
    }
}
