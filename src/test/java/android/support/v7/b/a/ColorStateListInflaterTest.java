/*
 * Runs under Robolectric and checks a.a against the framework. For the primary_text_dark selector,
 * its states and colours must match those from Resources.getColorStateList. For a list-item
 * layout, whose root is no selector, it must throw XmlPullParserException.
 */
package android.support.v7.b.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListInflaterTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void selectorGivesItsStatesAndColours() throws Exception {
        final ColorStateList inflated =
                a.a(resources, resources.getXml(android.R.color.primary_text_dark), null);
        final ColorStateList framework =
                resources.getColorStateList(android.R.color.primary_text_dark, null);

        // States are compared before colours, entry by entry, so both arrays must also keep the
        // same order, not just the same contents.
        assertArrayEquals(framework.getStates(), inflated.getStates());
        assertArrayEquals(framework.getColors(), inflated.getColors());
    }

    @Test
    public void rootThatIsNoSelectorThrows() {
        assertThrows(XmlPullParserException.class,
                () -> a.a(resources, resources.getXml(android.R.layout.simple_list_item_1), null));
    }
}
