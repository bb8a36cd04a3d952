/*
 * Registers WhatsNewModule's presenter binding with a Dagger 1 graph, targeting HomeActivity. The
 * adapter creates the module and contributes one binding under the WhatsNewPresenter class name.
 * That binding looks up Data and ThreadFacade in attach, reports them in getDependencies, and
 * reads them in get to call the provider method. attach has to precede the other two, because they
 * read the fields it fills.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.data.Data;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.WhatsNewPresenter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger adapter that registers the bindings of {@link WhatsNewModule}.
 */
public final class WhatsNewModule$$ModuleAdapter extends ModuleAdapter<WhatsNewModule> {
  /**
   * HomeActivity is also the target in RateAppModule's adapter, so both presenters are injected
   * into it.
   */
  private static final String[] INJECTS = { "members/com.jcminarro.android.tools.views.activities.HomeActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public WhatsNewModule$$ModuleAdapter() {
    // The arguments set overrides false, complete false and library true, the same as the module
    // annotation.
    super(WhatsNewModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public WhatsNewModule newModule() {
    return new WhatsNewModule();
  }

  @Override public void getBindings(BindingsGroup bindings, WhatsNewModule module) {
    bindings.contributeProvidesBinding("com.jcminarro.android.tools.presenters.WhatsNewPresenter", new ProvideWhatsNewPresenterProvidesAdapter(module));
  }

  /**
   * Binding that supplies the presenter through {@link WhatsNewModule#provideWhatsNewPresenter}.
   */
  public static final class ProvideWhatsNewPresenterProvidesAdapter extends ProvidesBinding<WhatsNewPresenter> implements Provider<WhatsNewPresenter> {
    private final WhatsNewModule module;

    private Binding<Data> data;
    private Binding<ThreadFacade> threadFacade;

    public ProvideWhatsNewPresenterProvidesAdapter(WhatsNewModule module) {
      // The true flag means the graph caches the first presenter built; the strings identify the
      // supplying module and method.
      super("com.jcminarro.android.tools.presenters.WhatsNewPresenter", true, "com.jcminarro.android.tools.di.presenters.WhatsNewModule", "provideWhatsNewPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Both lookups use bare class names with no qualifier, so any unqualified Data and
      // ThreadFacade bindings satisfy them.
      data = (Binding<Data>) linker.requestBinding("com.jcminarro.android.tools.data.Data", WhatsNewModule.class, getClass().getClassLoader());
      threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", WhatsNewModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(data);
      getBindings.add(threadFacade);
    }

    @Override public WhatsNewPresenter get() {
      // The values are passed data first, then thread facade, following the provider method's
      // parameters.
      return module.provideWhatsNewPresenter(data.get(), threadFacade.get());
    }
  }
}
