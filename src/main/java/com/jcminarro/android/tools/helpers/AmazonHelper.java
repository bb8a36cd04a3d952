package com.jcminarro.android.tools.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens Amazon's product search. Started from the application context, so the intent needs a
 * task of its own.
 */
public class AmazonHelper {

    private static final String SEARCH_URL = "http://www.amazon.es/s/?field-keywords=";

    private final Context context;

    public AmazonHelper(Context context) {
        this.context = context;
    }

    public void search(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SEARCH_URL + Uri.encode(query)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
