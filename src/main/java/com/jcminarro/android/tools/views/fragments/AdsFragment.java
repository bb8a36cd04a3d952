package com.jcminarro.android.tools.views.fragments;

import android.support.v4.app.Fragment;

/**
 * The place of the ads. The ad service itself is not part of this build, so the fragment shows
 * nothing.
 */
public class AdsFragment extends Fragment {
}
