/*
 * Gives the Dagger 1 runtime the two named ICarteleraAppRepository bindings of
 * ICarteleraAppRepositoryModule, one for each database backend. getBindings registers an adapter
 * for each. During linking, each adapter's attach requests the API-named service, a named IDDBB
 * and the unqualified ThreadFacade, and getDependencies reports those three for validation. get
 * then passes them, in parameter order, to the matching module method. The two adapters differ
 * only in their own key, the module method they call and the IDDBB name they request.
 */
package com.jcminarro.android.tools.di;

import com.jcminarro.android.tools.ddbb.IDDBB;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.net.ICarteleraAppService;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ICarteleraAppRepositoryModule$$ModuleAdapter extends ModuleAdapter<ICarteleraAppRepositoryModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ICarteleraAppRepositoryModule$$ModuleAdapter() {
    super(ICarteleraAppRepositoryModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ICarteleraAppRepositoryModule newModule() {
    return new ICarteleraAppRepositoryModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ICarteleraAppRepositoryModule module) {
    // The qualifier value is the literal text of ICarteleraAppRepositoryModule.REPOSITORY, which
    // names CarteleraAppRepositoryModule without the leading I. It must stay identical to that
    // constant, or injection points using the constant will not find this binding.
    map.contributeProvidesBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.API_REPOSITORY)/com.jcminarro.android.tools.repository.ICarteleraAppRepository", new ProvideRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.ORMLITE_REPOSITORY)/com.jcminarro.android.tools.repository.ICarteleraAppRepository", new ProvideORMLiteRepositoryProvidesAdapter(module));
  }

  public static final class ProvideORMLiteRepositoryProvidesAdapter extends ProvidesBinding<ICarteleraAppRepository> implements Provider<ICarteleraAppRepository> {
    private final ICarteleraAppRepositoryModule module;
    
    private Binding<ICarteleraAppService> service;

    private Binding<IDDBB> ddbb;

    private Binding<ThreadFacade> threadFacade;

    public ProvideORMLiteRepositoryProvidesAdapter(ICarteleraAppRepositoryModule module) {
      super("@javax.inject.Named(value=com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.ORMLITE_REPOSITORY)/com.jcminarro.android.tools.repository.ICarteleraAppRepository", true, "com.jcminarro.android.tools.di.ICarteleraAppRepositoryModule", "provideORMLiteRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The service key is the same API-qualified key the service adapter registers, so both
      // repositories receive one shared service instance.
      service = (Binding<ICarteleraAppService>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.ICarteleraAppServiceModule.API)/com.jcminarro.android.tools.net.ICarteleraAppService", ICarteleraAppRepositoryModule.class, getClass().getClassLoader());
      // This request is the only one that sets the ORMLite adapter apart: it asks for the IDDBB
      // under the value of IDDBBModule.ORMLITE.
      ddbb = (Binding<IDDBB>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.IDDBBModule.ORMLITE)/com.jcminarro.android.tools.ddbb.IDDBB", ICarteleraAppRepositoryModule.class, getClass().getClassLoader());
      // ThreadFacade carries no qualifier, so its key is the bare type name.
      threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", ICarteleraAppRepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting all three bindings lets the graph check that each key resolves before any
      // repository is built.
      getBindings.add(service);
      getBindings.add(ddbb);
      getBindings.add(threadFacade);
    }

    @Override
    public ICarteleraAppRepository get() {
      // The arguments follow the module method's parameter order, and each get() may build its
      // dependency on first use.
      return module.provideORMLiteRepository(service.get(), ddbb.get(), threadFacade.get());
    }
  }

  /**
   * Builds the repository registered under REPOSITORY. It is wired to the IDDBB whose qualifier
   * value ends in AdaFrameworkDDBB, where the ORMLite adapter uses ORMLITE.
   */
  public static final class ProvideRepositoryProvidesAdapter extends ProvidesBinding<ICarteleraAppRepository> implements Provider<ICarteleraAppRepository> {
    private final ICarteleraAppRepositoryModule module;
    
    private Binding<ICarteleraAppService> service;

    private Binding<IDDBB> ddbb;

    private Binding<ThreadFacade> threadFacade;

    public ProvideRepositoryProvidesAdapter(ICarteleraAppRepositoryModule module) {
      super("@javax.inject.Named(value=com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.API_REPOSITORY)/com.jcminarro.android.tools.repository.ICarteleraAppRepository", true, "com.jcminarro.android.tools.di.ICarteleraAppRepositoryModule", "provideRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      service = (Binding<ICarteleraAppService>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.ICarteleraAppServiceModule.API)/com.jcminarro.android.tools.net.ICarteleraAppService", ICarteleraAppRepositoryModule.class, getClass().getClassLoader());
      // The key holds the string value of IDDBBModule.ADA_FRAMEWORK, not the constant's name, and
      // must equal it exactly.
      ddbb = (Binding<IDDBB>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.IDDBBModule.AdaFrameworkDDBB)/com.jcminarro.android.tools.ddbb.IDDBB", ICarteleraAppRepositoryModule.class, getClass().getClassLoader());
      threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", ICarteleraAppRepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
      getBindings.add(ddbb);
      getBindings.add(threadFacade);
    }

    @Override
    public ICarteleraAppRepository get() {
      // Because the binding is singleton, the graph keeps this result, so the three dependencies
      // are read once per graph for this key.
      return module.provideRepository(service.get(), ddbb.get(), threadFacade.get());
    }
  }
}
