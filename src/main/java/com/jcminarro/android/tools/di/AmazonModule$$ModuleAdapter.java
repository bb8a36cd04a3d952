/*
 * Registers AmazonModule's single AmazonHelper binding with the Dagger 1 runtime. The runtime
 * creates the module through newModule, and getBindings hands the graph one provider adapter. The
 * linker then calls attach on that adapter to resolve the Context named ApplicationContext, and
 * getDependencies reports that link for validation. Finally get calls the module method with the
 * resolved context.
 */
package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.helpers.AmazonHelper;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AmazonModule$$ModuleAdapter extends ModuleAdapter<AmazonModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AmazonModule$$ModuleAdapter() {
    // After the module class, the arguments are: no entry points, no static injections, not
    // overriding, no includes, not complete, and library. These match the @Module flags, so an
    // unresolved Context is tolerated in this module alone.
    super(AmazonModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public AmazonModule newModule() {
    return new AmazonModule();
  }

  @Override
  public void getBindings(BindingsGroup map, AmazonModule module) {
    map.contributeProvidesBinding("com.jcminarro.android.tools.helpers.AmazonHelper", new ProvideAmazonHelperProvidesAdapter(module));
  }

  public static final class ProvideAmazonHelperProvidesAdapter extends ProvidesBinding<AmazonHelper> implements Provider<AmazonHelper> {
    private final AmazonModule module;
    
    private Binding<Context> context;

    public ProvideAmazonHelperProvidesAdapter(AmazonModule module) {
      super("com.jcminarro.android.tools.helpers.AmazonHelper", true, "com.jcminarro.android.tools.di.AmazonModule", "provideAmazonHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // This must run before get, because context stays null until it is set here. The key must
      // match the @Named value ApplicationContext character for character, or a different binding
      // is requested.
      context = (Binding<Context>) linker.requestBinding("@javax.inject.Named(value=ApplicationContext)/android.content.Context", AmazonModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public AmazonHelper get() {
      return module.provideAmazonHelper(context.get());
    }
  }
}
