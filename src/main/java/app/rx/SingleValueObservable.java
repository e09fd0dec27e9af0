package app.rx;

import io.reactivex.Observer;

import app.api.ApiObservable;

public abstract class SingleValueObservable extends ApiObservable
{

    /**
     * Called with the downstream observer before the value is emitted.
     *
     * @param observer the downstream observer interested on this value
     */
    protected abstract void prepare( Observer observer );

    /**
     * Returns the value to emit.
     */
    protected abstract Object getValue();

    @Override
    protected final void subscribeActual( Observer child )
    {
        // prepare always runs before getValue, and this method sends exactly one onNext per
        // subscription.
        prepare( child );
        Object value = getValue();
        child.onNext( value );
        child.onComplete();
    }

}
