/*
 * Shows a fixed list of new features in a centered dialog with a single stacked OK button.
 * getInstance builds the dialog around a private ArrayAdapter that holds five rows. Each row pairs
 * a picture, a title and a description resource. For each position, the adapter inflates a row
 * layout or reuses a recycled one and fills its three views from that row. The constructor then
 * gives the dialog's list an item click listener that does nothing.
 */
package com.jcminarro.android.tools.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jcminarro.android.tools.R;

import java.util.ArrayList;
import java.util.List;

public class WhatsNewDialog extends MaterialDialog {

    public static WhatsNewDialog getInstance(Activity activity) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title(R.string.title_dialog_whats_new)
                .positiveText(android.R.string.ok)
                .positiveColorRes(R.color.primary_dark)
                .titleColorRes(R.color.primary_dark)
                .titleGravity(GravityEnum.CENTER)
                .forceStacking(true)
                .btnStackedGravity(GravityEnum.CENTER)
                .autoDismiss(true)
                .adapter(new WhatsNewAdapter(activity), null);

        return new WhatsNewDialog(builder);
    }

    private WhatsNewDialog(MaterialDialog.Builder builder) {
        super(builder);
        // The list view is read only after the super constructor has built the dialog from the
        // builder; the null check covers a dialog that ends up without one.
        ListView listView = getListView();

        if (listView != null) {
            // Rows are informative only; clicks do nothing
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        }
    }

    private static class WhatsNewAdapter extends ArrayAdapter {

        private List<WhatsNewRow> items;

        public WhatsNewAdapter(Context context) {
            // The backing ArrayAdapter storage is never filled; getCount and getItem are
            // overridden to read the items list instead.
            super(context, R.layout.rowview_whats_new);
            createRows();
        }

        /**
         * Rows appear in the order they are added here, and adding one is enough to show it, since
         * getCount returns the list size.
         */
        private void createRows() {
            items = new ArrayList<>();
            items.add(new WhatsNewRow(R.drawable.row_picture_new_design,
                    R.string.row_title_new_design,
                    R.string.row_description_new_design));

            items.add(new WhatsNewRow(R.drawable.row_picture_nearby_cine,
                    R.string.row_title_nearby_cine,
                    R.string.row_description_nearby_cine));

            items.add(new WhatsNewRow(R.drawable.row_picture_info_cine,
                    R.string.row_title_info_cine,
                    R.string.row_description_info_cine));

            items.add(new WhatsNewRow(R.drawable.row_picture_premiere_of_the_week,
                    R.string.row_title_premiere_of_the_week,
                    R.string.row_description_premiere_of_the_week));

            items.add(new WhatsNewRow(R.drawable.row_picture_actors_prictures,
                    R.string.row_title_actors_pictures,
                    R.string.row_description_actors_pictures));
        }

        @Override
        public int getCount() {
            // Without this override the count would come from the empty ArrayAdapter storage and
            // be zero, so no rows would show.
            return items.size();
        }

        @Override
        public WhatsNewRow getItem(int position) {
            return items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();

            // A recycled row already has the right layout, so only a new one is inflated; both
            // paths refill all three views below.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflating with a null parent means the row root's layout parameters are not
                // applied against the list.
                convertView = inflater.inflate(R.layout.rowview_whats_new, null);
            }

            WhatsNewRow whatsNewRow = getItem(position);

            ((TextView)convertView.findViewById(R.id.tv_title)).setText(whatsNewRow.titleResource);
            ((TextView)convertView.findViewById(R.id.tv_description)).setText(whatsNewRow.descriptionResource);
            ((ImageView)convertView.findViewById(R.id.iv_preview)).setImageResource(whatsNewRow.imageResouce);

            return convertView;
        }

        /**
         * Holds resource ids only; getView turns them into text and an image when it binds a row.
         */
        private class WhatsNewRow {
            private int imageResouce;
            private int titleResource;
            private int descriptionResource;

            private WhatsNewRow(int imageResouce, int titleResource, int descriptionResource) {
                this.imageResouce = imageResouce;
                this.titleResource = titleResource;
                this.descriptionResource = descriptionResource;
            }
        }
    }
}
