/*
 * Activity that supplies R.layout.activity_main to BaseActivity through getViewId.
 */
package com.obravo.xchtpfy;

import com.leon.base.base.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

}
