/*
 * Every class registers, unregisters and posts on one static Otto Bus, so a subscriber receives
 * only events posted while it is registered.
 */
package com.jcminarro.android.tools.helpers;

import com.squareup.otto.Bus;

/**
 * The app's one event bus.
 */
public class BusHelper {

    private static final Bus BUS = new Bus();

    public static void register(Object subscriber) {
        BUS.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }

    public static void post(Object event) {
        BUS.post(event);
    }
}
