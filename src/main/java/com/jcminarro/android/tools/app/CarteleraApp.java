package com.jcminarro.android.tools.app;

import android.app.Application;

import com.jcminarro.android.tools.di.CarteleraAppModule;

import dagger.ObjectGraph;

/**
 * Builds the application's object graph once at start. Each screen extends it with its own
 * modules through plusModules.
 */
public class CarteleraApp extends Application {

    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        objectGraph = ObjectGraph.create(new CarteleraAppModule(this));
    }

    public ObjectGraph plusModules(Object[] modules) {
        return objectGraph.plus(modules);
    }
}
