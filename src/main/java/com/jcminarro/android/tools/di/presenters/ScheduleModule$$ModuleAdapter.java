/*
 * Registers ScheduleModule's presenter binding with a Dagger 1 graph, targeting the cinema
 * schedule fragment. The adapter builds the module and contributes a single binding under the
 * SchedulePresenter class name. That binding resolves the qualified repository and the thread
 * facade in attach, exposes them in getDependencies, and in get feeds them to the module method.
 * Calls must follow that order, because the dependency fields are null before attach.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.SchedulePresenter;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger adapter that registers the bindings of {@link ScheduleModule}.
 */
public final class ScheduleModule$$ModuleAdapter extends ModuleAdapter<ScheduleModule> {
  /**
   * A members-injection key for the schedule fragment, so the graph will inject that fragment's
   * fields.
   */
  private static final String[] INJECTS = { "members/com.jcminarro.android.tools.views.fragments.CineScheduleFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ScheduleModule$$ModuleAdapter() {
    // Besides the arrays, the arguments set overrides false, complete false and library true, the
    // same as the module annotation.
    super(ScheduleModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ScheduleModule newModule() {
    return new ScheduleModule();
  }

  @Override public void getBindings(BindingsGroup bindings, ScheduleModule module) {
    bindings.contributeProvidesBinding("com.jcminarro.android.tools.presenters.SchedulePresenter", new ProvideSchedulePresenterProvidesAdapter(module));
  }

  /**
   * Binding that supplies the presenter through {@link ScheduleModule#provideSchedulePresenter}.
   */
  public static final class ProvideSchedulePresenterProvidesAdapter extends ProvidesBinding<SchedulePresenter> implements Provider<SchedulePresenter> {
    private final ScheduleModule module;

    private Binding<ICarteleraAppRepository> repository;
    private Binding<ThreadFacade> threadFacade;

    public ProvideSchedulePresenterProvidesAdapter(ScheduleModule module) {
      // Marked singleton, so the graph keeps the first presenter built; the strings name the
      // module and method that supply it.
      super("com.jcminarro.android.tools.presenters.SchedulePresenter", true, "com.jcminarro.android.tools.di.presenters.ScheduleModule", "provideSchedulePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The repository is looked up under a @Named-qualified key, with the qualifier text before
      // the slash; an unqualified repository binding would not match it.
      repository = (Binding<ICarteleraAppRepository>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.API_REPOSITORY)/com.jcminarro.android.tools.repository.ICarteleraAppRepository", ScheduleModule.class, getClass().getClassLoader());
      threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", ScheduleModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
      getBindings.add(threadFacade);
    }

    @Override public SchedulePresenter get() {
      // The repository and thread facade are passed in the order that the provider method declares
      // them.
      return module.provideSchedulePresenter(repository.get(), threadFacade.get());
    }
  }
}
