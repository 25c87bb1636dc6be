package com.zenlerix.edubiharlandrecord;

import android.os.Bundle;

/**
 * The dakhil page's reader: Readnak's screen, banner, menu and exit ad, showing
 * R.string.maindoc7a instead of the map page.
 */
public class Readdakhil extends Readnak {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        insidewebView.loadUrl(getString(R.string.maindoc7a));
    }
}
