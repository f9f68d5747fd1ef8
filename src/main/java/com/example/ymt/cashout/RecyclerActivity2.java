/*
 * Demo screen that fills a RecyclerView with twenty TextModel entries through MyAdapter; its
 * onDestroy only calls super.
 */
package com.example.ymt.cashout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ymt.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerActivity2 extends AppCompatActivity {

    private MyAdapter myAdapter;
    private RecyclerView rvWithdrawal;

    private List<TextModel> mTextModels;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_detail);
        // initData must run first: MyAdapter keeps the list reference given to it, and a null list
        // would make getItemCount throw.
        initData();
        initRv();
    }

    private void initRv() {
        rvWithdrawal = findViewById(R.id.rv_withdrawal);
        rvWithdrawal.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(this, mTextModels);
        rvWithdrawal.setAdapter(myAdapter);
    }

    private void initData() {
        mTextModels = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // String concatenation, not addition: i = 0 gives "14050" and i = 19 gives "140519".
            TextModel textModel = new TextModel("1405" + i);
            mTextModels.add(textModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
