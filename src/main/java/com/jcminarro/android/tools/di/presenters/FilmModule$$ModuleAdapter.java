/*
 * Adapts FilmModule for a Dagger 1 object graph with FilmFragment as its injectable entry point
 * and one binding keyed by FilmPresenter. The binding follows the same sequence as the other
 * presenter adapters: attach requests the named repository and the ThreadFacade, getDependencies
 * reports both, and get passes their values to provideFilmPresenter.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.FilmPresenter;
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
public final class FilmModule$$ModuleAdapter extends ModuleAdapter<FilmModule> {
  /**
   * FilmFragment appears here as its members key; the graph accepts member injection only for
   * classes listed by some module's injects.
   */
  private static final String[] INJECTS = { "members/com.jcminarro.android.tools.views.fragments.FilmFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FilmModule$$ModuleAdapter() {
    super(FilmModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public FilmModule newModule() {
    return new FilmModule();
  }

  @Override
  public void getBindings(BindingsGroup map, FilmModule module) {
    map.contributeProvidesBinding("com.jcminarro.android.tools.presenters.FilmPresenter", new ProvideFilmPresenterProvidesAdapter(module));
  }

  /**
   * <p/>
   * This provides adapter instances to the dagger injection.
   */
  public static final class ProvideFilmPresenterProvidesAdapter extends ProvidesBinding<FilmPresenter>
      implements Provider<FilmPresenter> {
    private final FilmModule module;
    private Binding<ICarteleraAppRepository> repository;
    private Binding<ThreadFacade> threadFacade;

    public ProvideFilmPresenterProvidesAdapter(FilmModule module) {
      super("com.jcminarro.android.tools.presenters.FilmPresenter", true, "com.jcminarro.android.tools.di.presenters.FilmModule", "provideFilmPresenter");
      this.module = module;
      // Marked as library so an unused presenter binding does not fail the graph's check.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requested by literal key text; this must equal the key under which another module binds
      // the repository, or linking cannot find it.
      repository = (Binding<ICarteleraAppRepository>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.API_REPOSITORY)/com.jcminarro.android.tools.repository.ICarteleraAppRepository", FilmModule.class, getClass().getClassLoader());
      threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", FilmModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(repository);
      get.add(threadFacade);
    }

    @Override
    public FilmPresenter get() {
      // Fails with a null binding if called before attach has linked repository and threadFacade.
      return module.provideFilmPresenter(repository.get(), threadFacade.get());
    }
  }
}
