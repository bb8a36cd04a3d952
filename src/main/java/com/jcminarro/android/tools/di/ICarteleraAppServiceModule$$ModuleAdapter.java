/*
 * Registers ICarteleraAppServiceModule's one named ICarteleraAppService binding with the Dagger 1
 * runtime. newModule creates the module, getBindings adds a provider adapter under the
 * API-qualified key, and its get calls provideCarteleraAppService. With no parameters, there is
 * nothing to attach or report as a dependency.
 */
package com.jcminarro.android.tools.di;

import com.jcminarro.android.tools.net.ICarteleraAppService;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ICarteleraAppServiceModule$$ModuleAdapter extends ModuleAdapter<ICarteleraAppServiceModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ICarteleraAppServiceModule$$ModuleAdapter() {
    super(ICarteleraAppServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ICarteleraAppServiceModule newModule() {
    return new ICarteleraAppServiceModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ICarteleraAppServiceModule module) {
    // This is the key the repository adapters request for their service argument, so both
    // repositories resolve to this binding.
    map.contributeProvidesBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.ICarteleraAppServiceModule.API)/com.jcminarro.android.tools.net.ICarteleraAppService", new ProvideCarteleraAppServiceProvidesAdapter(module));
  }

  public static final class ProvideCarteleraAppServiceProvidesAdapter extends ProvidesBinding<ICarteleraAppService> implements Provider<ICarteleraAppService> {
    private final ICarteleraAppServiceModule module;
    

    public ProvideCarteleraAppServiceProvidesAdapter(ICarteleraAppServiceModule module) {
      // With the singleton flag set, the graph calls get once and reuses the service for every
      // dependant.
      super("@javax.inject.Named(value=com.jcminarro.android.tools.di.ICarteleraAppServiceModule.API)/com.jcminarro.android.tools.net.ICarteleraAppService", true, "com.jcminarro.android.tools.di.ICarteleraAppServiceModule", "provideCarteleraAppService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ICarteleraAppService get() {
      return module.provideCarteleraAppService();
    }
  }
}
