/*
 * Adapts FilmsModule for a Dagger 1 object graph, listing FilmsFragment and PremiereFilmsFragment
 * as injectable entry points and contributing one binding keyed by FilmsPresenter. Its binding
 * links the named repository and the ThreadFacade in attach, reports both from getDependencies,
 * and passes them to provideFilmsPresenter in get. Because the binding is a singleton, both
 * fragment types injected from one graph receive the same presenter.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.FilmsPresenter;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * <p/>
 * This is "glue code" that glues together the injection and dependency system that was
 * created at compile time.
 */
public final class FilmsModule$$ModuleAdapter extends ModuleAdapter<FilmsModule> {
  /**
   * Two entries, one per class in the module's injects list, each written as members/ plus the
   * class name.
   */
  private static final String[] INJECTS = { "members/com.jcminarro.android.tools.views.fragments.FilmsFragment", "members/com.jcminarro.android.tools.views.fragments.PremiereFilmsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FilmsModule$$ModuleAdapter() {
    super(FilmsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public FilmsModule newModule() {
    return new FilmsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, FilmsModule module) {
    map.contributeProvidesBinding("com.jcminarro.android.tools.presenters.FilmsPresenter", new ProvideFilmsPresenterProvidesAdapter(module));
  }

  /**
   * <p/>
   * This provides adapter instances to the dagger injection.
   */
  public static final class ProvideFilmsPresenterProvidesAdapter extends ProvidesBinding<FilmsPresenter>
      implements Provider<FilmsPresenter> {
    private final FilmsModule module;
    private Binding<ICarteleraAppRepository> repository;
    private Binding<ThreadFacade> threadFacade;

    public ProvideFilmsPresenterProvidesAdapter(FilmsModule module) {
      // The true argument makes this a singleton binding; the last two arguments name the module
      // class and provider method.
      super("com.jcminarro.android.tools.presenters.FilmsPresenter", true, "com.jcminarro.android.tools.di.presenters.FilmsModule", "provideFilmsPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key text must match the repository binding contributed elsewhere.
      repository = (Binding<ICarteleraAppRepository>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.API_REPOSITORY)/com.jcminarro.android.tools.repository.ICarteleraAppRepository", FilmsModule.class, getClass().getClassLoader());
      threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", FilmsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(repository);
      // Reporting both bindings lets the graph include them in its dependency checks.
      get.add(threadFacade);
    }

    @Override
    public FilmsPresenter get() {
      return module.provideFilmsPresenter(repository.get(), threadFacade.get());
    }
  }
}
