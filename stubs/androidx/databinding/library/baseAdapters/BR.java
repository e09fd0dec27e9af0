package androidx.databinding.library.baseAdapters;

/**
 * Stand-in for the binding-variable ids that the data-binding compiler generates for the base
 * adapters library in each app (no annotation processor runs in this build). The ids the app's
 * own BR also holds keep its numbers (com.zoho.zohoone.BR); the others follow them.
 */
public class BR {
  public static final int _all = 0;

  public static final int taskStatus = 10;

  public static final int documentTitle = 13;

  public static final int oleAttribute = 14;
}
