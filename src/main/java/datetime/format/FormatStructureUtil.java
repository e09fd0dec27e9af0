/*
 * Flattens a date-time format structure into the ordered list of field specs it holds: flatten
 * builds a list, and collectFields walks the structure depth-first, adding the field of each
 * single-field node and recursing into concatenated children, wrapped or value inners, or a
 * composite's head followed by its rest.
 */
package datetime.format;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.datetime.internal.format.FormatStructure;
import kotlinx.datetime.internal.format.NonConcatenatedFormatStructure;

import org.jetbrains.annotations.NotNull;

public abstract class FormatStructureUtil {
    @NotNull
    public static final List flatten(@NotNull FormatStructure structure) {
        return flattenToList(structure);
    }

    private static final List flattenToList(FormatStructure structure) {
        List result = CollectionsKt.createListBuilder();
        collectFields(result, structure);
        return CollectionsKt.build(result);
    }

    /**
     * Fields are appended in visiting order and repeats are kept, so a field used twice appears
     * twice in the result.
     */
    private static final void collectFields(List result, FormatStructure structure) {
        if (structure instanceof SingleFieldStructure) {
            result.add(((SingleFieldStructure) structure).getField());
        } else if (structure instanceof ConcatenatedStructure) {
            Iterator iterator = ((ConcatenatedStructure) structure).getChildren().iterator();

            while (iterator.hasNext()) {
                NonConcatenatedFormatStructure child = (NonConcatenatedFormatStructure) iterator.next();
                collectFields(result, child);
            }
        } else if (!(structure instanceof NoopStructure)) {
            if (structure instanceof WrappingStructure) {
                collectFields(result, ((WrappingStructure) structure).getInner());
            } else if (structure instanceof CompositeStructure) {
                CompositeStructure composite = (CompositeStructure) structure;
                // The head is collected before the rest, so the list follows the composite's own
                // order.
                collectFields(result, composite.getHead());
                Iterator iterator = composite.getRest().iterator();

                while (iterator.hasNext()) {
                    FormatStructure child = (FormatStructure) iterator.next();
                    collectFields(result, child);
                }
            } else if (structure instanceof ValueStructure) {
                collectFields(result, ((ValueStructure) structure).getInner());
            }

        }
    }
}
