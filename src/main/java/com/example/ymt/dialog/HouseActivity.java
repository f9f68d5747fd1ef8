/*
 * Activity on BaseActivity whose getContentView reports layout id 0.
 */
package com.example.ymt.dialog;

import com.example.ymt.base.BaseActivity;

public class HouseActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return 0;
    }
}
