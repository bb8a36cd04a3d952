/*
 * Gives the Dagger 1 runtime IDDBBModule's two named IDDBB bindings, one on AdaFramework and one
 * on ORMLite, both needing the Context named ApplicationContext. getBindings registers one adapter
 * per backend. Each adapter resolves the context in attach, reports it from getDependencies, and
 * passes it in get to its own module method. The adapters have the same shape and differ only in
 * their key and the module method they call.
 */
package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.ddbb.IDDBB;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class IDDBBModule$$ModuleAdapter extends ModuleAdapter<IDDBBModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public IDDBBModule$$ModuleAdapter() {
    super(IDDBBModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public IDDBBModule newModule() {
    return new IDDBBModule();
  }

  @Override
  public void getBindings(BindingsGroup map, IDDBBModule module) {
    // Each qualifier value is the full string of the matching IDDBBModule constant, and the
    // repository adapters request exactly these keys. A constant changed without these strings
    // would separate providers from their consumers.
    map.contributeProvidesBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.IDDBBModule.AdaFrameworkDDBB)/com.jcminarro.android.tools.ddbb.IDDBB", new ProvideAdaFrameworkDDBBProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.IDDBBModule.ORMLITE)/com.jcminarro.android.tools.ddbb.IDDBB", new ProvideORMLiteDDBBProvidesAdapter(module));
  }

  public static final class ProvideORMLiteDDBBProvidesAdapter extends ProvidesBinding<IDDBB> implements Provider<IDDBB> {
    private final IDDBBModule module;
    
    private Binding<Context> context;

    public ProvideORMLiteDDBBProvidesAdapter(IDDBBModule module) {
      super("@javax.inject.Named(value=com.jcminarro.android.tools.di.IDDBBModule.ORMLITE)/com.jcminarro.android.tools.ddbb.IDDBB", true, "com.jcminarro.android.tools.di.IDDBBModule", "provideORMLiteDDBB");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Both adapters request the same context key, so both databases are built on one shared
      // Context binding.
      context = (Binding<Context>) linker.requestBinding("@javax.inject.Named(value=ApplicationContext)/android.content.Context", IDDBBModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public IDDBB get() {
      // This requires attach to have run first, since context is only set there.
      return module.provideORMLiteDDBB(context.get());
    }
  }

  public static final class ProvideAdaFrameworkDDBBProvidesAdapter extends ProvidesBinding<IDDBB> implements Provider<IDDBB> {
    private final IDDBBModule module;
    
    private Binding<Context> context;

    public ProvideAdaFrameworkDDBBProvidesAdapter(IDDBBModule module) {
      super("@javax.inject.Named(value=com.jcminarro.android.tools.di.IDDBBModule.AdaFrameworkDDBB)/com.jcminarro.android.tools.ddbb.IDDBB", true, "com.jcminarro.android.tools.di.IDDBBModule", "provideAdaFrameworkDDBB");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@javax.inject.Named(value=ApplicationContext)/android.content.Context", IDDBBModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public IDDBB get() {
      // Returns the AdaFramework backend, which the API repository adapter receives through its
      // ddbb binding.
      return module.provideAdaFrameworkDDBB(context.get());
    }
  }
}
