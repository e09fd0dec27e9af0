/*
 * Wraps an optional GraphicsContext and records every RenderLayer obtained through b(). b()
 * requires a delegate and records each layer it returns. a() forwards a layer to the current
 * delegate. releaseAll passes each recorded layer through a() and then empties the record.
 */
package app.modifier;

import androidx.compose.ui.graphics.GraphicsContext;

import app.collection.ObjectBuffer;
import app.collection.ObjectBuffers;
import app.graphics.RenderLayer;
import app.util.Preconditions;

final class GraphicsContextDelegate implements GraphicsContext {
    private GraphicsContext delegate;
    /**
     * Created lazily on the first b() call; null until then.
     */
    private ObjectBuffer pendingLayers;

    @Override // androidx.compose.ui.graphics.GraphicsContext
    public void a(RenderLayer layer) {
        GraphicsContext graphicsContext = this.delegate;
        if (graphicsContext != null) {
            graphicsContext.a(layer);
        }
    }

    @Override // androidx.compose.ui.graphics.GraphicsContext
    public RenderLayer b() {
        RenderLayer graphicsLayer;
        GraphicsContext graphicsContext = this.delegate;
        if (!(graphicsContext != null)) {
            Preconditions.fail("GraphicsContext not provided");
        }
        RenderLayer layer = graphicsContext.b();
        ObjectBuffer layers = this.pendingLayers;
        if (layers == null) {
            graphicsLayer = layer;
            this.pendingLayers = ObjectBuffers.of(graphicsLayer);
        } else {
            layers.add(layer);
        }
        return layer;
    }

    public final GraphicsContext getDelegate() {
        return this.delegate;
    }

    public final void releaseAll() {
        ObjectBuffer layers = this.pendingLayers;
        if (layers != null) {
            Object[] content = layers.content;
            int size = layers.size;
            for (int index = 0; index < size; index++) {
                Object obj = content[index];
                // With no delegate set this forwards nothing, yet the buffer is still cleared
                // below, so those layers leave the record.
                a((RenderLayer) obj);
            }
            layers.clear();
        }
    }

    public final void setDelegate(GraphicsContext graphicsContext) {
        // Runs before the swap so layers obtained from the old delegate go back to it, not to the
        // new one.
        releaseAll();
        this.delegate = graphicsContext;
    }
}
