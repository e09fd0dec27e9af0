package app.ui;

import z2.f_2;

public final class Dimens {
    public final static Dimens Instance = new Dimens();
    /**
     * Computed once at class load and shared through the single Instance.
     */
    private static final float dimension = f_2.h(700);

    private Dimens() {
    }

    public final float getDimension() {
        return dimension;
    }
}
