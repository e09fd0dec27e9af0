/*
 * Holds a single integer resource identifier as a static final constant.
 */
package resources;

public abstract class ResourceIds {
    public static final int view_tree_view_model_store_owner = 2131365243;
}
