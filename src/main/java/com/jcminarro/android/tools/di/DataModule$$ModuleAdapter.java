/*
 * Gives the Dagger 1 runtime DataModule's entry point, AdsFragment, and its one Data binding. The
 * runtime calls newModule and then getBindings. The linker calls attach on the adapter to resolve
 * the ApplicationContext binding, and getDependencies reports that binding for validation. get
 * then builds the value through the module method.
 */
package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.data.Data;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
  /**
   * The members/ prefix marks a members-injection key, so AdsFragment can have its fields injected
   * by a graph built with this module.
   */
  private static final String[] INJECTS = { "members/com.jcminarro.android.tools.views.fragments.AdsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DataModule$$ModuleAdapter() {
    super(DataModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public DataModule newModule() {
    return new DataModule();
  }

  @Override
  public void getBindings(BindingsGroup map, DataModule module) {
    map.contributeProvidesBinding("com.jcminarro.android.tools.data.Data", new ProvideSharedPreferenceDataProvidesAdapter(module));
  }

  public static final class ProvideSharedPreferenceDataProvidesAdapter extends ProvidesBinding<Data> implements Provider<Data> {
    private final DataModule module;
    
    private Binding<Context> context;

    public ProvideSharedPreferenceDataProvidesAdapter(DataModule module) {
      super("com.jcminarro.android.tools.data.Data", true, "com.jcminarro.android.tools.di.DataModule", "provideSharedPreferenceData");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@javax.inject.Named(value=ApplicationContext)/android.content.Context", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public Data get() {
      // This is only valid after attach. The singleton flag passed to super lets the graph reuse
      // the returned Data rather than call this again.
      return module.provideSharedPreferenceData(context.get());
    }
  }
}
