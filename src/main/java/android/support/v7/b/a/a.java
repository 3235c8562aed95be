/*
 * Reads a color state list from an XML pull parser. The public method advances to the root tag and
 * requires it to be a selector, then the private overload walks the selector's direct item
 * children. Each item adds one color, scaled by an optional alpha multiplier, and one state spec.
 * The two working arrays stay in step through a shared listSize and are trimmed to that count
 * before the ColorStateList is built.
 */
package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.c.a_2;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.privanex.tonegenerator.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class a {

    public static ColorStateList a(Resources resources, XmlPullParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attrs = Xml.asAttributeSet(parser);

        // Skip everything up to the first start tag or the end of the document.
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }

        return a(resources, parser, attrs, theme);
    }

    private static ColorStateList a(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        int listSize = 0;
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        // Items are expected one level below the selector; once an end tag appears at a shallower
        // depth, the selector has closed and the loop stops.
        int innerDepth = parser.getDepth() + 1;

        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                break;
            }

            int depth = parser.getDepth();
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
                break;
            }

            // Only item tags count; tags with other names, or nested deeper than innerDepth, are
            // passed over without adding an entry.
            if (type == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                int[] styleable = android.support.v7.a.b.N;
                TypedArray array;
                // Without a theme, attributes come from resources alone, so references to theme
                // attributes are not resolved.
                if (theme == null) {
                    array = resources.obtainAttributes(attrs, styleable);
                } else {
                    array = theme.obtainStyledAttributes(attrs, styleable, 0, 0);
                }

                // Items with no color fall back to opaque magenta, so they stand out.
                int color = array.getColor(android.support.v7.a.b.O, Color.MAGENTA);
                // An alpha at index P wins; Q is read only when P is absent, and with neither
                // present the multiplier stays 1.0.
                boolean hasAlpha = array.hasValue(android.support.v7.a.b.P);
                float alphaMod = 1.0F;
                if (hasAlpha) {
                    alphaMod = array.getFloat(android.support.v7.a.b.P, 1.0F);
                } else if (array.hasValue(android.support.v7.a.b.Q)) {
                    alphaMod = array.getFloat(android.support.v7.a.b.Q, 1.0F);
                }

                // The TypedArray can be recycled here because the loop below reads attrs directly.
                array.recycle();
                int attributeCount = attrs.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;

                for (int index = 0; index < attributeCount; ++index) {
                    int stateResId = attrs.getAttributeNameResource(index);
                    // Every attribute other than the color and the two alpha attributes is taken
                    // as a state, and an item with none gets an empty spec, which matches any
                    // state.
                    if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha && stateResId != R.attr.alpha) {
                        // A state that is false is stored as its negated id.
                        if (!attrs.getAttributeBooleanValue(index, false)) {
                            stateResId = -stateResId;
                        }
                        stateSpec[stateCount] = stateResId;
                        ++stateCount;
                    }
                }

                stateSpec = StateSet.trimStateSet(stateSpec, stateCount);
                // The alpha passed to a_2.b is the color's own alpha scaled by alphaMod and
                // rounded: alpha 255 with alphaMod 0.5 gives 127.5, rounded to 128. The results of
                // d.a replace both arrays, keeping index listSize aligned in each.
                colorList = d.a(colorList, listSize, a_2.b(color, Math.round((float) Color.alpha(color) * alphaMod)));
                stateSpecList = (int[][]) d.a(stateSpecList, listSize, stateSpec);
                ++listSize;
            }
        }

        // The working arrays start with 20 slots, so only the first listSize entries are copied
        // out; with no items both arrays are empty.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }

}
