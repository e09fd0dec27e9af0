/*
 * Computes a NodeBoundsData for a node and returns null when layoutNode.t() is false. When the
 * layout node's z0() coordinator is the node's own coordinator, the given offset and size pass
 * through unchanged. Otherwise the offset is mapped into z0() and paired with that position
 * shifted by the coordinator's size.
 */
package app.layout;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.r0_2;

import app.geometry.OffsetValues;
import app.unit.IntOffsetFactory;
import app.unit.IntOffsetValue;

public abstract class NodeBoundsUtils {
    public static final NodeBoundsData computeBounds(final DelegatableNode node, final long offset, final long size, final long width, final long height, final long scale, final float[] transformOrigin) {
        final NodeCoordinator nodeCoordinator = androidx.compose.ui.node.g_2.l(node, r0_2.a(2));
        final LayoutNode layoutNode = androidx.compose.ui.node.g_2.q(node);
        if (!layoutNode.t()) {
            return null;
        }
        if (layoutNode.z0() != nodeCoordinator) {
            // Map the offset from this coordinator into the layout node's outer coordinator
            long position = IntOffsetValue.of(offset);
            float x = IntOffsetValue.x(position);
            float y = IntOffsetValue.y(position);
            // Packs the raw float bits of x into the high 32 bits and those of y into the low 32.
            long localOffset = OffsetValues.fromPacked((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
            long coordinatorSize = nodeCoordinator.q().a();
            long mappedPosition = IntOffsetFactory.round(layoutNode.z0().q().W(nodeCoordinator, localOffset));
            // The second value adds the coordinator width (high half) and height (low half) to the
            // mapped point: position (10, 20) with size (100, 50) gives (110, 70).
            return new NodeBoundsData(mappedPosition,
                    IntOffsetValue.of((long) (IntOffsetValue.x(mappedPosition) + (int) (coordinatorSize >> 32)) << 32 | IntOffsetValue.y(mappedPosition) + (int) (coordinatorSize & 0xffffffffL) & 0xffffffffL),
                    width, height, scale, transformOrigin, node, null);
        }
        return new NodeBoundsData(offset, size, width, height, scale, transformOrigin, node, null);
    }
}
