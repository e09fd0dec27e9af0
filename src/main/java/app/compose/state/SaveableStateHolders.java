/*
 * Remembers a ThreadViewHolder within composition, restoring it through ThreadViewHolder's saver,
 * and attaches the current SaveableStateRegistry to it. The factory lambda is stored in the
 * composer so later calls reuse the same Function0 instead of allocating a new one.
 */
package app.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.f_2;
import androidx.compose.runtime.y_2;

import kotlin.jvm.functions.Function0;

public abstract class SaveableStateHolders {

    public static final SaveableStateHolder rememberSaveableStateHolder(Composer composer, int i) {
        if (y_2.j()) {
            y_2.n(15454635, i, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:57)");
        }
        composer.s(1967007413);
        Object[] keys = new Object[0];
        Saver<ThreadViewHolder, ?> saveable = ThreadViewHolder.SAVER.getSaver();
        Object value = composer.L();
        // The stored value is compared with Composer.a.a(). On a match the lambda is created and
        // handed to composer.F, so later passes read it back from composer.L.
        if (value == Composer.a.a()) {
            Function0 newHolder = SaveableStateHolders::rememberSaveableStateHolder$lambda$1;
            composer.F(newHolder);
            value = newHolder;
        }
        ThreadViewHolder saveableStateHolder = (ThreadViewHolder) androidx.compose.runtime.saveable.b_2.k(keys, saveable, (Function0) value, composer, 384);

        // This runs on every call, not only when the holder is created, so the holder always gets
        // the registry composer.D returns for f_2.g() in the current composition.
        saveableStateHolder.setRegistry((SaveableStateRegistry) composer.D(f_2.g()));
        composer.p();
        if (y_2.j()) {
            y_2.m();
        }
        return saveableStateHolder;
    }

    /**
     * Factory handed to b_2.k for building a new ThreadViewHolder.
     */
    private static final ThreadViewHolder rememberSaveableStateHolder$lambda$1() {
        return new ThreadViewHolder(null, 1, null);
    }
}
