/*
 * Registers NearbyCineModule's presenter provider with a Dagger 1 object graph. The outer adapter
 * tells the graph which type the module can inject and creates the module instance. getBindings
 * then adds one binding keyed by the presenter's class name. That binding resolves its three
 * dependencies in attach, reports them in getDependencies, and in get passes their values to the
 * module's provider method. attach must run before the other two, because the dependency fields
 * stay null until it does.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.helpers.LocationHelper;
import com.jcminarro.android.tools.presenters.NearbyCinesPresenter;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger adapter that registers the bindings of {@link NearbyCineModule}.
 */
public final class NearbyCineModule$$ModuleAdapter extends ModuleAdapter<NearbyCineModule> {
  /**
   * The "members/" prefix marks a members-injection key, asking the graph to fill the injectable
   * fields of the named fragment; it matches the injects list on the module annotation.
   */
  private static final String[] INJECTS = { "members/com.jcminarro.android.tools.views.fragments.NearbyCinesFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NearbyCineModule$$ModuleAdapter() {
    // The flags after the arrays are overrides false, complete false and library true, the same as
    // the module annotation; with complete false, the graph accepts dependencies that other
    // modules bind.
    super(NearbyCineModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public NearbyCineModule newModule() {
    return new NearbyCineModule();
  }

  @Override public void getBindings(BindingsGroup bindings, NearbyCineModule module) {
    // The key string is the presenter's bare class name with no qualifier, so plain injections of
    // NearbyCinesPresenter resolve to this binding.
    bindings.contributeProvidesBinding("com.jcminarro.android.tools.presenters.NearbyCinesPresenter", new ProvideNearbyCinesPresenterProvidesAdapter(module));
  }

  /**
   * Binding that supplies the presenter through {@link NearbyCineModule#provideNearbyCinesPresenter}.
   */
  public static final class ProvideNearbyCinesPresenterProvidesAdapter extends ProvidesBinding<NearbyCinesPresenter> implements Provider<NearbyCinesPresenter> {
    private final NearbyCineModule module;

    private Binding<ICarteleraAppRepository> repository;
    private Binding<ThreadFacade> threadFacade;
    private Binding<LocationHelper> locationHelper;

    public ProvideNearbyCinesPresenterProvidesAdapter(NearbyCineModule module) {
      // The true argument marks the binding as a singleton, so the graph keeps the first presenter
      // built; the last two strings name the source module and method.
      super("com.jcminarro.android.tools.presenters.NearbyCinesPresenter", true, "com.jcminarro.android.tools.di.presenters.NearbyCineModule", "provideNearbyCinesPresenter");
      this.module = module;
      // Library bindings are exempt from the graph's check for unused bindings.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The key joins the @Named qualifier text and the interface name with a slash, so only a
      // repository bound under exactly that qualifier string satisfies it.
      repository = (Binding<ICarteleraAppRepository>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.API_REPOSITORY)/com.jcminarro.android.tools.repository.ICarteleraAppRepository", NearbyCineModule.class, getClass().getClassLoader());
      threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", NearbyCineModule.class, getClass().getClassLoader());
      locationHelper = (Binding<LocationHelper>) linker.requestBinding("com.jcminarro.android.tools.helpers.LocationHelper", NearbyCineModule.class, getClass().getClassLoader());
    }

    /**
     * Listing the three bindings lets the graph link and validate them before get is ever called.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
      getBindings.add(threadFacade);
      getBindings.add(locationHelper);
    }

    @Override public NearbyCinesPresenter get() {
      // Each call goes through the module method, passing the current values in that method's
      // parameter order: repository, thread facade, location helper.
      return module.provideNearbyCinesPresenter(repository.get(), threadFacade.get(), locationHelper.get());
    }
  }
}
