/*
 * Exposes MainThreadModule's provider to a Dagger 1 object graph under a key that joins the
 * MAINTHREAD name with the MainThread type. The constructor passes the module's settings,
 * newModule creates the module, and getBindings adds the one binding, whose get calls
 * provideMainThread with no arguments.
 */
package com.jcminarro.android.tools.di;

import com.jcminarro.android.tools.executor.MainThread;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * <p/>
 * This is "glue code" that glues together the injection and dependency system that was
 * created at compile time.
 */
public final class MainThreadModule$$ModuleAdapter extends ModuleAdapter<MainThreadModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MainThreadModule$$ModuleAdapter() {
    super(MainThreadModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public MainThreadModule newModule() {
    return new MainThreadModule();
  }

  @Override
  public void getBindings(BindingsGroup map, MainThreadModule module) {
    // This key string must stay equal to the one ThreadFacadeModule's adapter requests; changing
    // the MAINTHREAD constant without changing both strings breaks that lookup.
    map.contributeProvidesBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.MainThreadModule.MAINTHREAD)/com.jcminarro.android.tools.executor.MainThread", new ProvideMainThreadProvidesAdapter(module));
  }

  /**
   * <p/>
   * This provides adapter instances to the dagger injection.
   */
  public static final class ProvideMainThreadProvidesAdapter extends ProvidesBinding<MainThread>
      implements Provider<MainThread> {
    private final MainThreadModule module;

    public ProvideMainThreadProvidesAdapter(MainThreadModule module) {
      super("@javax.inject.Named(value=com.jcminarro.android.tools.di.MainThreadModule.MAINTHREAD)/com.jcminarro.android.tools.executor.MainThread", true, "com.jcminarro.android.tools.di.MainThreadModule", "provideMainThread");
      this.module = module;
      setLibrary(true);
    }

    /**
     * No attach or getDependencies override is needed because the provider takes no injected
     * arguments.
     */
    @Override
    public MainThread get() {
      return module.provideMainThread();
    }
  }
}
