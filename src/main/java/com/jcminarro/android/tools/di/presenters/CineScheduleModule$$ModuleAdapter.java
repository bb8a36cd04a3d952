/*
 * Adapts CineScheduleModule for a Dagger 1 object graph, naming CineScheduleActivity as its
 * injectable entry point and contributing one binding keyed by CineSchedulePresenter. During
 * linking the binding requests a named repository and the ThreadFacade, reports both as
 * dependencies, and on get builds the presenter from them in that order. The repository and
 * ThreadFacade come from other modules, which the incomplete flag passed to the super constructor
 * permits.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.CineSchedulePresenter;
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
public final class CineScheduleModule$$ModuleAdapter extends ModuleAdapter<CineScheduleModule> {
  private static final String[] INJECTS = { "members/com.jcminarro.android.tools.views.activities.CineScheduleActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CineScheduleModule$$ModuleAdapter() {
    // The CineScheduleActivity key comes in through INJECTS; without it the graph would not accept
    // that activity for member injection.
    super(CineScheduleModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public CineScheduleModule newModule() {
    return new CineScheduleModule();
  }

  @Override
  public void getBindings(BindingsGroup map, CineScheduleModule module) {
    map.contributeProvidesBinding("com.jcminarro.android.tools.presenters.CineSchedulePresenter", new ProvideCineSchedulePresenterProvidesAdapter(module));
  }

  /**
   * <p/>
   * This provides adapter instances to the dagger injection.
   */
  public static final class ProvideCineSchedulePresenterProvidesAdapter extends ProvidesBinding<CineSchedulePresenter>
      implements Provider<CineSchedulePresenter> {
    private final CineScheduleModule module;
    private Binding<ICarteleraAppRepository> repository;
    private Binding<ThreadFacade> threadFacade;

    public ProvideCineSchedulePresenterProvidesAdapter(CineScheduleModule module) {
      super("com.jcminarro.android.tools.presenters.CineSchedulePresenter", true, "com.jcminarro.android.tools.di.presenters.CineScheduleModule", "provideCineSchedulePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The name part of this key is fixed text, not read from the constant used by the module's
      // parameter annotation, so it must be kept equal to the key under which the repository's
      // providing module contributes it.
      repository = (Binding<ICarteleraAppRepository>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.API_REPOSITORY)/com.jcminarro.android.tools.repository.ICarteleraAppRepository", CineScheduleModule.class, getClass().getClassLoader());
      threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", CineScheduleModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(repository);
      get.add(threadFacade);
    }

    @Override
    public CineSchedulePresenter get() {
      // Repository comes first, then threadFacade, matching the provider's parameters.
      return module.provideCineSchedulePresenter(repository.get(), threadFacade.get());
    }
  }
}
