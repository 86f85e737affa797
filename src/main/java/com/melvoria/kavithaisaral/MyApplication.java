/*
 * Application subclass that installs multidex support as soon as its base context is attached.
 */
package com.melvoria.kavithaisaral;

import android.content.Context;

public class MyApplication extends android.support.multidex.MultiDexApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.multidex.MultiDex.install(this);
    }
}
