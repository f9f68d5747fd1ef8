/*
 * Shows the activity_cash_out layout and nothing else; it keeps no state and handles no input.
 */
package com.example.ymt.cashout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.ymt.R;

public class WithdrawalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out);
    }


}
