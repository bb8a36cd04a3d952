/*
 * Elements grow through addElements and are emptied through clear, and each call tells the
 * attached list to redraw. getView hands the element at a position to the prototype renderer.
 */
package com.jcminarro.android.tools.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jcminarro.android.tools.views.renders.Renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list's elements and gives each row the view that the prototype's renderer for that
 * element draws.
 */
public class RendererAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Renderer<T> prototype;
    private final List<T> elements = new ArrayList<T>();

    public RendererAdapter(LayoutInflater inflater, Renderer<T> prototype) {
        this.inflater = inflater;
        this.prototype = prototype;
    }

    public void addElements(List<T> newElements) {
        // New elements go after the existing ones rather than replacing them, so call clear first
        // to show a fresh list.
        elements.addAll(newElements);
        notifyDataSetChanged();
    }

    public void clear() {
        elements.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public T getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the row position, so it changes whenever the list is cleared and refilled in a
        // different order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row comes from the shared prototype, which creates a renderer for this element; the
        // adapter keeps no renderer of its own.
        return prototype.getView(getItem(position), inflater, parent);
    }
}
