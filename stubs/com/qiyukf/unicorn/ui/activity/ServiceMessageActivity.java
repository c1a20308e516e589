// Stand-in for QiYu (Unicorn) SDK ServiceMessageActivity (not served by any registry): written from this app's calls.
package com.qiyukf.unicorn.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** A FragmentActivity because the app tests FragmentActivity references against it. */
public class ServiceMessageActivity extends FragmentActivity {
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }
}
