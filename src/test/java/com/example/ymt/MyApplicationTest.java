package com.example.ymt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.core.content.ContextCompat;
import com.example.ymt.util.SPTools;
import com.kongzue.dialog.util.DialogSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application named in the manifest starts, and what its onCreate sets up takes effect. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsFromTheManifestAndSetsUpPreferencesAndDialogs() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.get());

        SPTools.saveString("probe", "value");
        assertEquals("value", SPTools.getString("probe", ""));

        assertEquals(DialogSettings.STYLE.STYLE_IOS, DialogSettings.style);
        assertNotNull(DialogSettings.buttonTextInfo);
        assertEquals(ContextCompat.getColor(app, R.color.color_898989), DialogSettings.buttonTextInfo.getFontColor());
    }
}
