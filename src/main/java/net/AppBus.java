package net;

import com.squareup.otto.b_2;

public abstract class AppBus extends b_2 {


    /**
     * The bus is created eagerly; getBus creates a new one only if the field is null.
     */
    private static b_2 bus = new b_2();

    public static b_2 getBus() {
        if (bus == null){
            bus = new b_2();
        }
        return bus;
    }

    /**
     * The flag is only stored and returned here.
     */
    private static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        AppBus.debug = debug;
    }

}
