/*
 * Supplies the CommonComponent's context and authenticator from one ComponentModule, which the
 * Builder must receive before build. The context is fetched from the module on every call, while
 * the authenticator is created on the first call and reused after that.
 */
package privizo;

import android.content.Context;

import com.zoho.graphikos.slideshow.commondi.CommonComponent;
import com.zoho.graphikos.slideshow.model.Authenticator;

import dagger.internal.Preconditions;

/**
 * The CommonComponent built from a ComponentModule: the context it holds and the authenticator
 * it creates (one per component, as the component is scoped).
 */
public final class ComponentFactory implements CommonComponent {
    private final ComponentModule module;

    /**
     * Created lazily under the method's lock, so concurrent first calls share one instance;
     * checkNotNullFromProvides fails if the module returns null.
     */
    private Authenticator authenticator;

    private ComponentFactory(ComponentModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Context context() {
        return module.getContext();
    }

    @Override
    public synchronized Authenticator authenticator() {
        if (authenticator == null) {
            authenticator = Preconditions.checkNotNullFromProvides(module.createAuthenticator());
        }
        return authenticator;
    }

    public static final class Builder {
        private ComponentModule module;

        private Builder() {
        }

        public Builder module(ComponentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * build throws unless module(...) was called first, and module itself rejects null.
         */
        public CommonComponent build() {
            Preconditions.checkBuilderRequirement(module, ComponentModule.class);
            return new ComponentFactory(module);
        }
    }
}
