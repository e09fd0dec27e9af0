package observe;

import hooks.AssemblyHooks;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.k2_2;

import reactive.ApiObservable;

/**
 * Base for observables whose subclasses receive subscribers through subscribeActual.
 */
public abstract class ObservableBase extends ApiObservable {
    /**
     * Wraps this in k2_2 and returns whatever AssemblyHooks.onAssembly gives back.
     */
    public ApiObservable hide() {
        return AssemblyHooks.onAssembly(new k2_2(this));
    }

    public abstract void subscribeActual(Consumer observer);
}
