package app.theme;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.y3_2;

public final class ThemeIndexState {
   public static final ThemeIndexState INSTANCE = new ThemeIndexState();

   /**
    * Starts at 0. Nothing in this class writes a new value.
    */
   private static final MutableState indexState = y3_2.j(0, null, 2, null);

   private ThemeIndexState() {
   }

   public final int getCurrentIndex() {
      // Reading a MutableState value inside composition subscribes the reader to later changes.
      return ((Number) indexState.getValue()).intValue();
   }
}
