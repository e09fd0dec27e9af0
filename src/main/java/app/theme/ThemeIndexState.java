/*
 * Exposes one app-wide integer index, starting at 0 and held in Compose snapshot state, so
 * composables that read it recompose when it changes.
 */
package app.theme;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ThemeIndexState {
   public static final ThemeIndexState INSTANCE = new ThemeIndexState();

   private static final MutableState indexState = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

   private ThemeIndexState() {
   }

   public final int getCurrentIndex() {
      // The state's getValue returns a boxed Integer, hence the cast through Number.
      return ((Number) indexState.getValue()).intValue();
   }
}
