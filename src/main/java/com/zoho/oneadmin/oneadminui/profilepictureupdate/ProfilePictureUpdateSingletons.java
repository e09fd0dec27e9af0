/*
 * Holds two composable lambdas that are built once, when the class is initialized, and then shared
 * through getters. Each lambda is registered with ComposableLambdas.lambdaInstance under a fixed
 * integer key. Its invoke unboxes the composer and change flags and passes them to a static
 * content method. Each content method checks whether it may be skipped, wraps its work in optional
 * trace events under the same key, and then emits its UI. The picture lambda emits an element
 * built from the close drawable, the back string and a 24 dp modifier. The preview lambda emits
 * the bottom sheet drag handle.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate;

import androidx.compose.foundation.layout.l3_2;
import androidx.compose.material3.c3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.zoho.oneadmin.oneadminui.AppResources;
import com.zoho.oneadmin.oneadminui.CommonStrings;
import com.zoho.oneadmin.oneadminui.DrawableResourcesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import org.jetbrains.compose.resources.k0_2;
import org.jetbrains.compose.resources.o_2;

import painting.PainterStability;

import units.DensityUnits;

public final class ProfilePictureUpdateSingletons {

    /**
     * The single shared instance through which the getters below are reached.
     */
    public static final ProfilePictureUpdateSingletons INSTANCE = new ProfilePictureUpdateSingletons();

    /**
     * The key -829265424 is also passed to traceEventStart in pictureContent. Keep the two in step
     * if either changes.
     */
    private static Function2 pictureLambda = ComposableLambdas.lambdaInstance(-829265424, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            // Compose passes its arguments as plain Objects, so the composer is cast and the
            // change flags are unboxed from Integer before delegating.
            return ProfilePictureUpdateSingletons.pictureContent((Composer) composer, ((Integer) changed).intValue());
        }
    });

    /**
     * The key -1142219137 is reused by traceEventStart in previewContent.
     */
    private static Function2 previewLambda = ComposableLambdas.lambdaInstance(-1142219137, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            return ProfilePictureUpdateSingletons.previewContent((Composer) composer, ((Integer) changed).intValue());
        }
    });

    /**
     * When the composer declines to execute, skipToGroupEnd must be called so the composition's
     * group structure stays balanced. The method then returns without emitting anything.
     */
    private static Unit pictureContent(Composer composer, int changed) {
        // The first argument is true unless the low two bits of changed equal 2. The low bit is
        // passed along as the second argument.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-829265424, changed, -1, "com.zoho.oneadmin.oneadminui.profilepictureupdate.ComposableSingletons$ProfilePictureUpdateScreenKt.lambda$-829265424.<anonymous> (ProfilePictureUpdateScreen.kt:312)");
        }
        // Builds its arguments from the close drawable and the back string, each resolved through
        // the composer, plus a modifier of DensityUnits.toDp(24). It then passes 0L, the flag
        // value PainterStability.STABLE | 384 and 8.
        c3_2.d(o_2.r(DrawableResourcesKt.getClose(AppResources.FontFamilyResources.INSTANCE), composer, 0), k0_2.e(CommonStrings.getBack(AppResources.FontAssetResources.INSTANCE), composer, 0), l3_2.r(Modifier.Companion, DensityUnits.toDp(24)), 0L, composer, PainterStability.STABLE | 384, 8);
        // The end event is only emitted when tracing is active. This mirrors the guarded start
        // above, so the trace start and end events stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same skip-then-trace pattern as pictureContent, but its only output is the drag
     * handle.
     */
    private static Unit previewContent(Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1142219137, changed, -1, "com.zoho.oneadmin.oneadminui.profilepictureupdate.ComposableSingletons$ProfilePictureUpdateScreenKt.lambda$-1142219137.<anonymous> (ProfilePictureUpdateScreen.kt:478)");
        }
        // Passes 0 as the change flags for the drag handle.
        ProfilePictureUpdateScreenKt.BottomSheetDragHandle(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The fields are assigned only during class initialization, so each call returns the same
     * lambda object.
     */
    public final Function2 getPictureLambda() {
        return pictureLambda;
    }

    public final Function2 getPreviewLambda() {
        return previewLambda;
    }
}
