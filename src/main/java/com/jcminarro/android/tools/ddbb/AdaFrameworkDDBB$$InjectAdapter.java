/*
 * Dagger binding that builds AdaFrameworkDDBB through its @Inject constructor: attach resolves the
 * Context binding by its key, getDependencies reports that binding to the object graph, and get
 * constructs the object from the resolved Context.
 */
package com.jcminarro.android.tools.ddbb;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AdaFrameworkDDBB$$InjectAdapter extends Binding<AdaFrameworkDDBB> implements
		Provider<AdaFrameworkDDBB> {
	private Binding<Context> context;

	public AdaFrameworkDDBB$$InjectAdapter() {
		// The false argument marks the binding as not a singleton, so each get call builds a new
		// AdaFrameworkDDBB.
		super("com.jcminarro.android.tools.ddbb.AdaFrameworkDDBB",
				"members/com.jcminarro.android.tools.ddbb.AdaFrameworkDDBB",
				false, AdaFrameworkDDBB.class);
	}

	@Override
	public void attach(Linker linker) {
		context = (Binding<Context>) linker.requestBinding(
				"android.content.Context", AdaFrameworkDDBB.class,
				getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		getBindings.add(context);
	}

	@Override
	public AdaFrameworkDDBB get() {
		AdaFrameworkDDBB result = new AdaFrameworkDDBB(context.get());
		return result;
	}
}
