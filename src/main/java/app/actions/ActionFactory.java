/*
 * Helpers that wrap an input into a queue item and append it to an ActionQueue through addHandler.
 * enqueueWithDefaults first works out the stage from a flag mask, then delegates to enqueue.
 */
package app.actions;

import android.view.textclassifier.TextClassification;

import kotlin.jvm.functions.Function1;

import model.ActionItem;
import model.ClassificationAction;

public abstract class ActionFactory {

    public static final void enqueue(ActionQueue queue, Object input, String group, int stage, Function1 pipeline) {
        queue.addHandler(new ActionItem(input, group, stage, pipeline));
    }

    public static void enqueueWithDefaults(ActionQueue queue, Object input, String group, int stage, Function1 function1, int defaultFlags, Object unused) {
        // Bit value 4 in defaultFlags replaces the stage with 0. For example, flags 4 with stage 3
        // enqueue at stage 0, while flags 0 keep stage 3.
        int assigned = (defaultFlags & 4) != 0 ? 0 : stage;
        enqueue(queue, input, group, assigned, function1);
    }

    public static final void enqueueClassification(ActionQueue queue, Object input, TextClassification result, int stage) {
        queue.addHandler(new ClassificationAction(input, result, stage));
    }
}
