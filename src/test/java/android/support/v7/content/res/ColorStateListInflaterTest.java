/*
 * Checks AppCompatColorStateListInflater against Android's own loader by inflating two framework
 * selectors both ways and comparing the resulting state and colour arrays. It also checks that an
 * XML resource whose root tag is not "selector" is rejected with a message naming that tag.
 */
package android.support.v7.content.res;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import com.GarviNor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

/** A colour state list built from a compiled selector. */
@RunWith(RobolectricTestRunner.class)
public class ColorStateListInflaterTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();
    private final Resources.Theme theme = RuntimeEnvironment.getApplication().getTheme();

    @Test
    public void selectorGivesTheFrameworksStatesAndColors() throws Exception {
        // One with negated states, one whose items scale their colour by android:alpha.
        int[] selectors = {android.R.color.primary_text_dark,
                resources.getIdentifier("hint_foreground_material_dark", "color", "android")};
        // Each id is parsed from its compiled XML by the inflater and also loaded by Resources
        // with the same theme. Equal arrays show that negated false states, the dropping of color
        // and alpha from the state specs, and the alpha scaling all match Android.
        for (int id : selectors) {
            ColorStateList built = AppCompatColorStateListInflater.createFromXml(resources, resources.getXml(id), theme);
            ColorStateList framework = resources.getColorStateList(id, theme);
            assertArrayEquals(framework.getStates(), built.getStates());
            assertArrayEquals(framework.getColors(), built.getColors());
        }
    }

    @Test
    public void otherRootTagIsRejected() throws Exception {
        try {
            // The assertion below expects the splash layout's root tag to be LinearLayout, so
            // createFromXml should throw on the first start tag. Reaching fail() means no
            // exception was thrown.
            AppCompatColorStateListInflater.createFromXml(resources, resources.getXml(R.layout.activity_splash), theme);
            fail();
        } catch (XmlPullParserException e) {
            assertTrue(e.getMessage().contains("invalid color state list tag LinearLayout"));
        }
    }
}
