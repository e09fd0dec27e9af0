/*
 * Keeps note-type strings as private constants, and its static initializer builds a nine-entry
 * supported list and a mutable default list holding the supported list's first seven entries in
 * the same order. Only the mixed type is exposed, through the instance getter and the static
 * defaultName, which both return it.
 */
package app.editor.toolbar;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoteTypes {
   /**
    * Created before the static block assigns the two lists, so the constructor must not read them.
    */
   public static final NoteTypes INSTANCE = new NoteTypes();
   private static final String audioType = "note/audio";
   private static final String bookmarkType = "note/bookmark";
   private static final String checklistType = "note/checklist";
   private static final String contactType = "note/contact";
   private static final List supportedTypes;
   private static final List defaultTypes;
   private static final String fileType = "note/file";
   private static final String imageType = "note/image";
   private static final String mixedType = "note/mixed";
   private static final String sketchType = "note/sketch";
   private static final String textType = "note/text";
   private static final String todoType = "note/todo";
   private static final String videoType = "note/video";
   private static final String unknownType = "note/unknown";
   public static final int maxItems = 8;

   private NoteTypes() {
   }

   public final String getMixedType() {
      return mixedType;
   }

   /** The type of a note the editor starts: text and images mixed. */
   public static String defaultName() {
      return mixedType;
   }

   static {
      // These literals equal the constants above, and Java interns equal string literals, so list
      // entries are the same objects the constant fields hold.
      String[] types = new String[]{"note/text", "note/audio", "note/mixed", "note/image", "note/sketch", "note/file", "note/checklist", "note/bookmark", "note/contact"};
      supportedTypes = CollectionsKt.listOf(types);
      types = new String[]{"note/text", "note/audio", "note/mixed", "note/image", "note/sketch", "note/file", "note/checklist"};
      defaultTypes = CollectionsKt.mutableListOf(types);
   }
}
