package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.di.presenters.RateAppModule;
import com.jcminarro.android.tools.di.presenters.WhatsNewModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Dagger adapter that registers the bindings of {@link CarteleraAppModule} and the modules it
 * includes.
 */
public final class CarteleraAppModule$$ModuleAdapter extends ModuleAdapter<CarteleraAppModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ICarteleraAppServiceModule.class, ICarteleraAppRepositoryModule.class,
      IDDBBModule.class, DataModule.class, ExecutorModule.class, MainThreadModule.class, ThreadFacadeModule.class,
      LocationModule.class, AmazonModule.class, TrackerModule.class, WhatsNewModule.class, RateAppModule.class };

  public CarteleraAppModule$$ModuleAdapter() {
    // Flags follow the module annotation: no overrides, complete, library.
    super(CarteleraAppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * The module needs its Context, so the graph must be given an instance of it.
   */
  @Override public CarteleraAppModule newModule() {
    throw new UnsupportedOperationException("No no-args constructor on " + CarteleraAppModule.class.getName());
  }

  @Override public void getBindings(BindingsGroup bindings, CarteleraAppModule module) {
    // The same key the other modules request for the application Context.
    bindings.contributeProvidesBinding("@javax.inject.Named(value=ApplicationContext)/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
  }

  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final CarteleraAppModule module;

    public ProvideApplicationContextProvidesAdapter(CarteleraAppModule module) {
      super("@javax.inject.Named(value=ApplicationContext)/android.content.Context", true, "com.jcminarro.android.tools.di.CarteleraAppModule", "provideApplicationContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideApplicationContext();
    }
  }
}
