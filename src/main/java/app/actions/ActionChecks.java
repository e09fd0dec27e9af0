/*
 * Identity test that treats only the shared AppWithTabs.evaluating object as a sentinel.
 */
package app.actions;

import model.AppWithTabs;
import model.CommentViewHolder;

public abstract class ActionChecks {

    public static final boolean isSentinel(CommentViewHolder action) {
        return action == AppWithTabs.evaluating;
    }
}
