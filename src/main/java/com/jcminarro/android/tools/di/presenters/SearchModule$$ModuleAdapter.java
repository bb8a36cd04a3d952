/*
 * Registers SearchModule's presenter binding with a Dagger 1 graph. It lists four injection
 * targets: the search activity and the province, city and cinema fragments. One binding under the
 * SearchPresenter class name resolves the qualified repository and the thread facade in attach,
 * reports them in getDependencies, and passes them to the module method in get. Since that binding
 * is a singleton, the four targets in one graph share one presenter.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.SearchPresenter;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger adapter that registers the bindings of {@link SearchModule}.
 */
public final class SearchModule$$ModuleAdapter extends ModuleAdapter<SearchModule> {
  /**
   * Each "members/" key requests field injection for one class; the four entries match the module
   * annotation's injects list in the same order.
   */
  private static final String[] INJECTS = { "members/com.jcminarro.android.tools.views.activities.SearchActivity", "members/com.jcminarro.android.tools.views.fragments.ProvincesFragment", "members/com.jcminarro.android.tools.views.fragments.CitiesFragment", "members/com.jcminarro.android.tools.views.fragments.CinesFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SearchModule$$ModuleAdapter() {
    // The flags after the arrays are overrides false, complete false and library true, the same as
    // the module annotation.
    super(SearchModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public SearchModule newModule() {
    return new SearchModule();
  }

  @Override public void getBindings(BindingsGroup bindings, SearchModule module) {
    bindings.contributeProvidesBinding("com.jcminarro.android.tools.presenters.SearchPresenter", new ProvideSearchPresenterProvidesAdapter(module));
  }

  /**
   * Binding that supplies the presenter through {@link SearchModule#provideSearchPresenter}.
   */
  public static final class ProvideSearchPresenterProvidesAdapter extends ProvidesBinding<SearchPresenter> implements Provider<SearchPresenter> {
    private final SearchModule module;

    private Binding<ICarteleraAppRepository> repository;
    private Binding<ThreadFacade> threadFacade;

    public ProvideSearchPresenterProvidesAdapter(SearchModule module) {
      // The true flag makes the graph cache one SearchPresenter, which is then handed to every
      // target that asks for it.
      super("com.jcminarro.android.tools.presenters.SearchPresenter", true, "com.jcminarro.android.tools.di.presenters.SearchModule", "provideSearchPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The key is the @Named qualifier text, then a slash, then the repository interface name;
      // only a binding registered under that exact string resolves it.
      repository = (Binding<ICarteleraAppRepository>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.API_REPOSITORY)/com.jcminarro.android.tools.repository.ICarteleraAppRepository", SearchModule.class, getClass().getClassLoader());
      threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", SearchModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
      getBindings.add(threadFacade);
    }

    @Override public SearchPresenter get() {
      // The values are passed in the provider method's order: repository first, thread facade
      // second.
      return module.provideSearchPresenter(repository.get(), threadFacade.get());
    }
  }
}
