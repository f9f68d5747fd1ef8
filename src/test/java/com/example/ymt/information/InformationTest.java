package com.example.ymt.information;

import com.example.ymt.AppTest;
import com.example.ymt.Taps;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;

/**
 * The information-tab tests: each puts the backend's data back as it found it, so the questions,
 * likes and appointments it adds do not reach the other tests that share the backend.
 */
public abstract class InformationTest extends AppTest {

    private JsonObject saved;

    @Before
    public void saveData() {
        saved = Taps.copyOfData();
    }

    @After
    public void restoreData() {
        Taps.putBackData(saved);
    }
}
