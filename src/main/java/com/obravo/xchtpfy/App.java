/*
 * Application whose onCreate stores its instance in the static app field.
 */
package com.obravo.xchtpfy;

import com.leon.base.base.BaseApp;

public class App extends BaseApp {

    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app  = this;
    }
}
