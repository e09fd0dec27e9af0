/*
 * Singleton whose getMaxCount returns the private constant 6, holding no other state.
 */
package app.editor.toolbar;

public final class NoteDefaults {
   public static final NoteDefaults INSTANCE = new NoteDefaults();
   private static final int maxCount = 6;

   private NoteDefaults() {
   }

   public final int getMaxCount() {
      return maxCount;
   }
}
