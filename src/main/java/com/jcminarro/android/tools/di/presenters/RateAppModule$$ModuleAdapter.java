/*
 * Registers RateAppModule's single presenter binding with a Dagger 1 graph. The adapter creates
 * the module and contributes one binding under the presenter's class name. In attach, that binding
 * looks up the Data and ThreadFacade bindings, which it then reports as dependencies and reads in
 * get to call the module's provider method. attach must come first, because get and
 * getDependencies read fields that it sets.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.data.Data;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.RateAppPresenter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger adapter that registers the bindings of {@link RateAppModule}.
 */
public final class RateAppModule$$ModuleAdapter extends ModuleAdapter<RateAppModule> {
  /**
   * HomeActivity is also listed by WhatsNewModule's adapter, so that activity draws presenters
   * from both modules.
   */
  private static final String[] INJECTS = { "members/com.jcminarro.android.tools.views.activities.HomeActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public RateAppModule$$ModuleAdapter() {
    // The trailing flags are overrides false, complete false and library true, the same as the
    // module annotation.
    super(RateAppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public RateAppModule newModule() {
    return new RateAppModule();
  }

  @Override public void getBindings(BindingsGroup bindings, RateAppModule module) {
    bindings.contributeProvidesBinding("com.jcminarro.android.tools.presenters.RateAppPresenter", new ProvideRateAppPresenterProvidesAdapter(module));
  }

  /**
   * Binding that supplies the presenter through {@link RateAppModule#provideRateAppPresenter}.
   */
  public static final class ProvideRateAppPresenterProvidesAdapter extends ProvidesBinding<RateAppPresenter> implements Provider<RateAppPresenter> {
    private final RateAppModule module;

    private Binding<Data> data;
    private Binding<ThreadFacade> threadFacade;

    public ProvideRateAppPresenterProvidesAdapter(RateAppModule module) {
      // The true flag makes the graph cache the first RateAppPresenter; the strings identify the
      // source module and method.
      super("com.jcminarro.android.tools.presenters.RateAppPresenter", true, "com.jcminarro.android.tools.di.presenters.RateAppModule", "provideRateAppPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Both keys are plain class names without a qualifier, unlike the repository lookups in the
      // other presenter modules.
      data = (Binding<Data>) linker.requestBinding("com.jcminarro.android.tools.data.Data", RateAppModule.class, getClass().getClassLoader());
      threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", RateAppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(data);
      getBindings.add(threadFacade);
    }

    /**
     * The data value comes first and the thread facade second, matching the provider method's
     * signature.
     */
    @Override public RateAppPresenter get() {
      return module.provideRateAppPresenter(data.get(), threadFacade.get());
    }
  }
}
