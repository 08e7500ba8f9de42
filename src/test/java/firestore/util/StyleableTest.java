/*
 * Checks the int arrays that FirestoreUtils exposes. Each attribute's value must land at its
 * position in preferenceAttrs, and reflection checks that every public int[] field is strictly
 * ascending.
 */
package firestore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyleableTest {

    @Test
    public void preferenceAttrsGiveEachAttributeAtItsPosition() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(africa.clipboard.groups.R.attr.title, "Groups")
                .addAttribute(android.R.attr.key, "k1")
                .build();
        TypedArray values = RuntimeEnvironment.getApplication().obtainStyledAttributes(set, FirestoreUtils.preferenceAttrs);
        // The app's title attribute is read back from index 34 and the platform key attribute from
        // index 6.
        assertEquals("Groups", values.getString(34));
        assertEquals("k1", values.getString(6));
        // TypedArray objects are pooled, so this one is recycled after use.
        values.recycle();
    }

    @Test
    public void everyArrayAscends() throws Exception {
        for (Field field : FirestoreUtils.class.getFields()) {
            if (field.getType() == int[].class) {
                // Static fields are read with a null receiver; the strict less-than also rules out
                // duplicate ids.
                int[] ids = (int[]) field.get(null);
                for (int i = 1; i < ids.length; i++) {
                    assertTrue(field.getName() + " at " + i, ids[i - 1] < ids[i]);
                }
            }
        }
    }
}
