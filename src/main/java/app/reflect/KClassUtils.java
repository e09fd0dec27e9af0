/*
 * Returns the class's qualified name, or null for a null class.
 */
package app.reflect;

import kotlin.reflect.KClass;

public abstract class KClassUtils {
    public static final String qualifiedNameOf(final KClass clazz) {
        return clazz != null ? clazz.getQualifiedName() : null;
    }
}
