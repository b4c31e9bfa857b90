/*
 * Builds a ColorStateList from a selector XML resource and resolves each item's color and alpha
 * against an optional theme. createFromXml moves the parser to the root tag and checks that it is
 * a selector. createFromXmlInner then reads the item children, in document order, into parallel
 * state-spec and color arrays. ColorStateList uses the first spec that matches, so the order of
 * items in the XML sets their match priority.
 */
package android.support.v7.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.GarviNor.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class AppCompatColorStateListInflater
{
	/**
	 * The parser must be positioned before the root element. An empty document, or a root tag
	 * other than selector, throws XmlPullParserException.
	 */
	public static ColorStateList createFromXml(Resources resources, XmlPullParser parser, Resources.Theme theme) throws IOException, XmlPullParserException
	{
		AttributeSet attrs = Xml.asAttributeSet(parser);
		int type;
		// skip ahead to the first START_TAG or END_DOCUMENT
		while (true) {
			type = parser.next();
			if ((type == XmlPullParser.START_TAG) || (type == XmlPullParser.END_DOCUMENT)) {
				break;
			}
		}
		if (type != XmlPullParser.START_TAG) {
			throw new XmlPullParserException("No start tag found");
		}
		String name = parser.getName();
		if (name.equals("selector")) {
			return createFromXmlInner(resources, parser, attrs, theme);
		} else {
			throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
		}
	}

	private static ColorStateList createFromXmlInner(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException
	{
		// Direct children of the selector sit one level deeper than the selector itself. Only item
		// tags at that depth are read; tags nested more deeply are ignored.
		int innerDepth = parser.getDepth() + 1;
		// The arrays start with room for 20 entries and are cut down to listSize at the end.
		int[][] stateSpecList = new int[20][];
		int[] colorList = new int[20];
		int listSize = 0;
		while (true) {
			int type = parser.next();
			if (type == XmlPullParser.END_DOCUMENT) {
				break;
			}
			int depth = parser.getDepth();
			// An end tag shallower than the items is the selector's own closing tag, which ends
			// the list.
			if ((depth < innerDepth) && (type == XmlPullParser.END_TAG)) {
				break;
			}
			if ((type == XmlPullParser.START_TAG) && (depth <= innerDepth) && (parser.getName().equals("item"))) {
				TypedArray array;
				int[] styleable = R.styleable.ColorStateListItem;
				// With a theme, theme attribute references in the item can be resolved. Without
				// one, only plain resource values are read.
				if (theme != null) {
					array = theme.obtainStyledAttributes(attrs, styleable, 0, 0);
				} else {
					array = resources.obtainAttributes(attrs, styleable);
				}
				// An item with no android:color becomes magenta.
				int color = array.getColor(R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
				float alphaMod = 1.0F;
				// android:alpha takes precedence over the app's alpha. With neither present, the
				// alpha factor stays 1.0.
				if (array.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
					alphaMod = array.getFloat(R.styleable.ColorStateListItem_android_alpha, alphaMod);
				} else {
					if (array.hasValue(R.styleable.ColorStateListItem_alpha)) {
						alphaMod = array.getFloat(R.styleable.ColorStateListItem_alpha, 1.0F);
					}
				}
				// The TypedArray is recycled only after color and alpha are read, and must not be
				// used afterward.
				array.recycle();
				int attributeCount = attrs.getAttributeCount();
				int[] stateSpec = new int[attributeCount];
				int index = 0;
				int stateCount = 0;
				while (index < attributeCount) {
					int stateResId = attrs.getAttributeNameResource(index);
					// Every attribute except the color and the two alpha attributes is taken as a
					// state, identified by its attribute resource id.
					if ((stateResId != android.R.attr.color) && ((stateResId != android.R.attr.alpha) && (stateResId != R.attr.alpha))) {
						// a state set to false is stored negated
						if (!attrs.getAttributeBooleanValue(index, false)) {
							stateResId = -stateResId;
						}
						stateSpec[stateCount] = stateResId;
						stateCount++;
					}
					index++;
				}
				// Keeps only the first stateCount slots, which are the ones actually filled.
				int[] trimmedSpec = StateSet.trimStateSet(stateSpec, stateCount);
				// The alpha factor scales the color's own alpha. Alpha 255 with factor 0.5 gives
				// round(127.5) = 128; alpha 128 with factor 1.0 stays 128. The result is
				// reassigned because append can return a different array.
				colorList = GrowingArrayUtils.append(colorList, listSize, ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alphaMod)));
				stateSpecList = GrowingArrayUtils.append(stateSpecList, listSize, trimmedSpec);
				listSize++;
			}
		}
		// Copies exactly listSize entries, so the ColorStateList gets no empty trailing slots. A
		// selector with no items yields empty arrays.
		int[] colors = new int[listSize];
		int[][] stateSpecs = new int[listSize][];
		System.arraycopy(colorList, 0, colors, 0, listSize);
		System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
		return new ColorStateList(stateSpecs, colors);
	}
}
