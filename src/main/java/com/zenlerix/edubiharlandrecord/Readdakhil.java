package com.zenlerix.edubiharlandrecord;

/**
 * The dakhil page's reader: Readnak's screen, banner, menu and exit ad, showing
 * R.string.maindoc7a instead of the map page.
 */
public class Readdakhil extends Readnak {

    @Override
    int page() {
        return R.string.maindoc7a;
    }
}
