/*
 * Emits a layout node sized from the given modifier that holds a single card, whose shape, colors,
 * elevation and content come from shared values and from LoaderContentSingletons. The code first
 * works out a changed mask for its one parameter. Then either it builds the node and card, or it
 * takes the else branch. Last, it registers a restart lambda that re-enters LoaderContent through
 * recomposeLoaderContent with the same modifier and defaults.
 */
package app.ui;

import androidx.compose.foundation.layout.l3_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.foundation.layout.w_2;
import androidx.compose.material3.e0_2;
import androidx.compose.material3.f0_2;
import androidx.compose.material3.j0_2;
import androidx.compose.material3.k3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.k2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q4_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.f_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import d0.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class LoaderContentKt {
    public static final void LoaderContent(Modifier modifier, Composer composer, int flags, int defaults) {
        Modifier currentModifier;
        int changed;
        Composer group = composer.z(-1698964038);
        // Bit 0 of defaults means the caller left out the modifier. The mask is then set with 6,
        // and the default modifier is substituted only inside the composing branch below.
        int useDefaultModifier = defaults & 1;
        if (useDefaultModifier != 0) {
            changed = flags | 6;
            currentModifier = modifier;
        } else if ((flags & 6) == 0) {
            currentModifier = modifier;
            changed = (group.r(currentModifier) ? 4 : 2) | flags;
        } else {
            currentModifier = modifier;
            changed = flags;
        }
        // The first argument is false only when the low two bits equal 2. For example, flags 0 and
        // an answer of false give changed 2, and 2 & 3 == 2, so false is passed. An answer of true
        // gives 4, and 4 & 3 == 0, so true is passed.
        if (group.e((changed & 3) != 2, changed & 1)) {
            if (useDefaultModifier != 0) {
                currentModifier = Modifier.a_5;
            }
            if (y_2.j()) {
                // The key here is the same constant passed to z above, so the label and the group
                // refer to this function.
                y_2.n(-1698964038, changed, -1, "com.example.admin.adminui.LoaderContent (LoaderContent.kt:21)");
            }
            Modifier filledModifier = l3_2.f(currentModifier, 0.0f, 1, null);
            MeasurePolicy measurePolicy = r_2.i(Alignment.a.e(), false);
            // The Long from k_2.b is reduced to an int by Long.hashCode before it is handed to the
            // node.
            int keyHash = Long.hashCode(k_2.b(group, 0));
            CompositionLocalMap localMap = group.f();
            Modifier materializedModifier = f_2.e(group, filledModifier);
            ComposeUiNode.a_2 nodeFactory = ComposeUiNode.k;
            Function0 constructor = nodeFactory.b();
            if (group.A() == null) {
                k_2.d();
            }
            group.k();
            if (group.y()) {
                group.R(constructor);
            } else {
                group.g();
            }
            // Each updater call pairs one value with its own nodeFactory entry: first the measure
            // policy, then the locals, the key hash and, last, the modifier built from
            // filledModifier.
            Composer updater = q4_2.c(group);
            q4_2.i(updater, measurePolicy, nodeFactory.d());
            q4_2.i(updater, localMap, nodeFactory.f());
            q4_2.d(updater, keyHash, nodeFactory.c());
            q4_2.g(updater, nodeFactory.a());
            q4_2.i(updater, materializedModifier, nodeFactory.e());
            w_2 boxScope = w_2.a;
            g_2 shape = d0.h_2.f();
            e0_2 cardDefaults = e0_2.a;
            float elevationDp = z2.f_2.h(2);
            int defaultsFlags = e0_2.b;
            // Only the first elevation argument is set, from z2.f_2.h(2), and the other five are
            // 0.0f. defaultsFlags is shifted left 18 and OR'd with 6 into the packed flag
            // argument.
            f0_2 elevation = cardDefaults.c(elevationDp, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, group, defaultsFlags << 18 | 6, 62);
            // The card gets a null first argument, the shape from d0.h_2.f(), colors built from a
            // value read through k3_2, and its content from the shared LoaderContentSingletons
            // instance.
            j0_2.d(null, shape, cardDefaults.b(k3_2.a.a(group, k3_2.b).V(), 0L, 0L, 0L, group, defaultsFlags << 12, 14), elevation, null,
                    LoaderContentSingletons.INSTANCE.getCardContent(), group, 196608, 17);
            group.i();
            if (y_2.j()) {
                y_2.m();
            }
        } else {
            group.m();
        }
        // The lambda captures currentModifier, which may already be the substituted default.
        // Because defaults is passed along unchanged, the same substitution happens again on
        // restart.
        ScopeUpdateScope scope = group.B();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            scope.a((Function2<Composer, Integer, Unit>) (nextComposer, force) -> recomposeLoaderContent(restartModifier, flags, defaults, nextComposer, (int) force));
        }
    }

    /**
     * Re-enters LoaderContent with bit 0 of flags set before k2_2.a is applied, keeping the
     * original modifier and defaults.
     */
    private static final Unit recomposeLoaderContent(Modifier modifier, int flags, int defaults, Composer composer, int force) {
        LoaderContent(modifier, composer, k2_2.a(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}
