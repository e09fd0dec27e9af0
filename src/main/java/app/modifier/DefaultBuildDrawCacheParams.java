/*
 * Supplies one shared, fixed set of draw cache parameters: a constant packed size, left-to-right
 * layout and a density built from 1.0f and 1.0f.
 */
package app.modifier;

import androidx.compose.ui.draw.BuildDrawCacheParams;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.geometry.PackedSize;
import app.unit.DensityFactory;

final class DefaultBuildDrawCacheParams implements BuildDrawCacheParams {
    /**
     * This is the only instance, since the constructor is private; every getter returns the same
     * static values.
     */
    public static final DefaultBuildDrawCacheParams INSTANCE = new DefaultBuildDrawCacheParams();
    /**
     * Computed once at class load and returned by b().
     */
    private static final long packedSize = PackedSize.b.a();
    private static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    private static final Density density = DensityFactory.create(1.0f, 1.0f);

    private DefaultBuildDrawCacheParams() {
    }

    @Override // androidx.compose.ui.draw.BuildDrawCacheParams
    public long b() {
        return packedSize;
    }

    @Override // androidx.compose.ui.draw.BuildDrawCacheParams
    public Density getDensity() {
        return density;
    }

    @Override // androidx.compose.ui.draw.BuildDrawCacheParams
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
