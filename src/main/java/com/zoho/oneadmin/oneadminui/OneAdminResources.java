/*
 * Singleton that reads resource bytes under a fixed module prefix, with empty singleton holders
 * for font assets, families and sources.
 */
package com.zoho.oneadmin.oneadminui;

import kotlin.coroutines.Continuation;

import org.jetbrains.compose.resources.ResourceReaderKt;

public final class OneAdminResources {
   public static final OneAdminResources INSTANCE = new OneAdminResources();

   private OneAdminResources() {
   }

   /**
    * Prefixes filePath with the module folder, so "a/b.txt" becomes
    * composeResources/com.zoho.oneadmin.oneadminui/a/b.txt; as a Kotlin suspend call made from
    * Java, it returns either the bytes or a suspension marker, and $completion receives the result
    * later.
    */
   public final Object readResource(String filePath, Continuation<? super byte[]> $completion) {
      return ResourceReaderKt.readResourceBytes("composeResources/com.zoho.oneadmin.oneadminui/" + filePath, $completion);
   }

   public static final class FontAssetResources {
      public static final FontAssetResources INSTANCE = new FontAssetResources();

      private FontAssetResources() {
      }
   }

   public static final class FontFamilyResources {
      public static final FontFamilyResources INSTANCE = new FontFamilyResources();

      private FontFamilyResources() {
      }
   }

   public static final class FontSourceResources {
      public static final FontSourceResources INSTANCE = new FontSourceResources();

      private FontSourceResources() {
      }
   }
}
