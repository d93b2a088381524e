/*
 * Holds the hashtag this fragment works with and inflates its fragment_tag_stream layout. onCreate
 * reads the query from the fragment arguments and normalizes it before any view exists.
 */
package com.norvorio.user.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norvorio.user.R;

public class TagStreamFragment extends Fragment {
    private static final String TAG = "TagStreamFragment";

    public static final String CONFERENCE_HASHTAG = "#io2011";

    public static final String EXTRA_QUERY = "com.google.android.iosched.extra.QUERY";

    private String mSearchString;
    private WebView mWebView;
    private View mLoadingSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are turned into an intent by BaseActivity.fragmentArgumentsToIntent, and
        // the query is read from its EXTRA_QUERY extra.
        mSearchString = BaseActivity.fragmentArgumentsToIntent(getArguments())
                .getStringExtra(EXTRA_QUERY);

        // A null or empty query falls back to the conference hashtag. Otherwise a missing leading
        // # is added, so "io" becomes "#io" and "#io" stays as it is.
        if (TextUtils.isEmpty(mSearchString)) {
        	mSearchString = CONFERENCE_HASHTAG;
        }
        
        if (!mSearchString.startsWith("#")) {
        	mSearchString = "#" + mSearchString;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_tag_stream, null);
        return rootView;
    }

    public void refresh() {
        
    }
}
