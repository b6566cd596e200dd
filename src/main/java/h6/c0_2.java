/*
 * Shared singleton with three jobs: it returns a value read through the jb_2 singleton, returns a
 * fresh sorted map, and changes a view's visibility by writing straight into the view's private
 * flags field through reflection. The reflected field is looked up lazily on first use and cached
 * in static state, and A records that the lookup was tried. The three int arrays hold framework
 * attribute identifiers.
 */
package h6;

import android.util.Log;
import android.view.View;

import d6.jb_2;

import java.lang.reflect.Field;
import java.util.List;
import java.util.TreeMap;

public class c0_2 implements z1_2, h9.n_2 {
    public static boolean A;
    public static Field z;
    public static final c0_2 v = new c0_2();
    public static final int[] w = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
            android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] x = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] y = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible};

    @Override
    public Object a_8() {
        List list = b2_2.a;
        return jb_2.w.a_6().a();
    }

    /**
     * The field lookup runs only on the first call. A is set even when the lookup fails, so z
     * stays null and every later call does nothing without trying again.
     */
    public void c(View view, int visibility) {
        if (!A) {
            try {
                (c0_2.z = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            A = true;
        }
        Field field = c0_2.z;
        if (field != null) {
            try {
                // Worked example: for flags 0x18 and visibility 4, flags & ~0xc gives 0x10, and
                // the value written back is 0x14.
                int flags = field.getInt(view);
                // replace only the visibility bits of the view flags
                c0_2.z.setInt(view, visibility | flags & ~0xc);
            } catch (IllegalAccessException e) {}
        }
    }

    @Override
    public Object g() {
        return new TreeMap<>();
    }
}
