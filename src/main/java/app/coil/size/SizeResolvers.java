/*
 * Wraps the given e_2 value in a ComponentSizeResolver, exposed as a coil SizeResolver.
 */
package app.coil.size;

import coil.size.SizeResolver;
import coil.size.e_2;

public abstract class SizeResolvers {

    public static final SizeResolver create(e_2 size) {
        return new ComponentSizeResolver(size);
    }
}
