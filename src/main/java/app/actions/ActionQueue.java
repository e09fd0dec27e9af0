/*
 * Gathers action items and sentinels in insertion order, along with predicate filters, and
 * buildResult turns them into an ActionResult. Sentinels that come before the first non-sentinel
 * item are dropped, and a sentinel right after another accepted sentinel is rejected. A single
 * trailing sentinel is also removed. Filters run only inside buildResult, so registering one after
 * adding items still affects those items.
 */
package app.actions;

import collection.CouponDaysCalculator;
import collection.UrlBuilder;

import kotlin.jvm.functions.Function1;

import model.ActionResult;
import model.AppWithTabs;
import model.CommentViewHolder;

public final class ActionQueue {

    /**
     * Mixes action items and sentinels in the order they were added.
     */
    private final CouponDaysCalculator<Object> handlers = new CouponDaysCalculator<>(0, 1, null);

    private final CouponDaysCalculator<Function1<Object, Boolean>> filters = new CouponDaysCalculator<>(0, 1, null);

    public final void addHandler(CommentViewHolder action) {
        handlers.add(action);
    }

    public final void addFilter(Function1<Object, Boolean> filter) {
        filters.add(filter);
    }

    public final ActionResult buildResult() {
        // Output list holding accepted items; it is converted to an array at the end.
        CouponDaysCalculator<Object> last_in_queue = new CouponDaysCalculator<>(0, 1, null);
        // Stays true until the first item that is not skipped as a leading sentinel.
        boolean active = true;
        // The last accepted item, used to collapse back-to-back sentinels.
        CommentViewHolder last = null;

        UrlBuilder<Object> queued = handlers;
        Object[] items = queued.elements;
        int count = queued.size;
        for (int index = 0; index < count; index++) {
            CommentViewHolder current = (CommentViewHolder) items[index];
            // Sentinels at the head of the queue are skipped.
            if (active && current == AppWithTabs.evaluating) {
                continue;
            }

            // For example, items [A, S, S, B] keep A, S and B; the second S is rejected because
            // last is already S.
            boolean bothSent = ActionChecks.isSentinel(last) && ActionChecks.isSentinel(current);
            boolean reject = bothSent;

            if (!reject && !ActionChecks.isSentinel(current)) {
                // Apply every registered predicate; drop the item as soon as one fails.
                UrlBuilder<Function1<Object, Boolean>> pending = filters;
                Object[] src = pending.elements;
                int left = pending.size;
                int idx = 0;

                while (idx < left) {
                    if (!((Boolean) ((Function1) src[idx]).invoke(current)).booleanValue()) {
                        reject = true;
                        break;
                    }
                    idx++;
                }
            }

            // Any item reaching this point clears the flag, even one about to be rejected. A
            // sentinel after a filtered-out first item is therefore kept.
            active = false;
            if (reject) {
                continue;
            }

            last_in_queue.add(current);
            last = current;
        }

        // For example, [A, S] ends as [A]. An empty list checks null, which is not a sentinel, so
        // nothing is removed.
        boolean ends_with_sentinel = ActionChecks.isSentinel((CommentViewHolder) (last_in_queue.isEmpty() ? null : last_in_queue.elements[last_in_queue.size - 1]));
        if (ends_with_sentinel) {
            last_in_queue.removeAt(last_in_queue.size - 1);
        }
        return new ActionResult(last_in_queue.toArray());
    }

    public final void addSentinel() {
        handlers.add(AppWithTabs.evaluating);
    }
}
