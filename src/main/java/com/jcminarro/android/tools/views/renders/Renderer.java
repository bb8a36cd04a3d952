package com.jcminarro.android.tools.views.renders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws one element of a list into a row. The no-argument instance is only a prototype: create
 * makes the renderer of an element, which inflates and binds its own row view.
 */
public abstract class Renderer<T> {

    protected T content;
    protected View rootView;

    public Renderer() {
    }

    public Renderer(T content, LayoutInflater inflater, ViewGroup parent) {
        this.content = content;
    }

    public abstract View render(Context ctx);

    /**
     * The row view of an element, drawn by the renderer that this prototype creates for it.
     */
    public View getView(T element, LayoutInflater inflater, ViewGroup parent) {
        return create(element, inflater, parent).render(parent.getContext());
    }

    protected abstract <T> Renderer create(T content, LayoutInflater inflater, ViewGroup parent);
}
