package com.example.ymt.information;

import com.example.ymt.AppTest;
import com.example.ymt.TestBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import stub.backend.Db;

/**
 * The information-tab tests: each puts the backend's data back as it found it, so the questions,
 * likes and appointments it adds do not reach the other tests that share the backend.
 */
public abstract class InformationTest extends AppTest {

    private JsonObject saved;

    @Before
    public void saveData() {
        Db db = TestBackend.get().db;
        synchronized (db) {
            saved = db.root.deepCopy();
        }
    }

    @After
    public void restoreData() {
        Db db = TestBackend.get().db;
        synchronized (db) {
            for (String key : db.root.keySet().toArray(new String[0])) {
                db.root.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
                db.root.add(e.getKey(), e.getValue());
            }
        }
    }
}
