package h6;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import ads.model.IntersData;
import d6.jb_2;
import storage.AppPrefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class c0_2 implements z1_2, h9.n_2 {
    /**
     * Set once the mViewFlags lookup has been tried, whether it worked or not, so a failed lookup
     * is never retried.
     */
    public static boolean A;
    /**
     * Holds the reflected mViewFlags field, or null when the lookup failed; in that case c does
     * nothing.
     */
    public static Field z;
    public static final c0_2 v = new c0_2();
    public static final int[] w = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
            android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] x = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] y = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible};

    /** Builds the interstitial settings for the given placement from the JSON kept in preferences. */
    public static IntersData b(String adNumKey) {
        // This object is what comes back unchanged for an unknown key or an empty stored JSON
        // string.
        IntersData intersData = new IntersData(adNumKey, System.currentTimeMillis(), a1.b_2.l(""));
        String limitKey;
        // The branches differ only in the preference key they read and the count and limit keys
        // they set, so edit them together.
        if (db.l_2.a("Inters_Loading", adNumKey)) {
            SharedPreferences prefs = AppPrefs.preferences;
            db.l_2.c(prefs);
            String string = prefs.getString("Loading_Inters_Infos", "");
            // A null or empty stored string returns the bare object without any parsing.
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            // Nothing here catches exceptions, so any failure from the parse or the field lookups
            // below reaches the caller.
            f9.o_2 info = db.i_2.c(string).h();
            f9.j_2 jsonArray = info.o("spring_ids_list").g();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            // Ids are kept in array order, and duplicates are kept too.
            for (int i = 0; i < size; i++) {
                String id = jsonArray.l(i).h().o("sp_id").k();
                db.l_2.e(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            intersData.ids = list;
            intersData.maxShows = info.o("sp_show").e();
            intersData.maxClicks = info.o("sp_click").e();
            SharedPreferences referPrefs = AppPrefs.preferences;
            db.l_2.c(referPrefs);
            // When the flag has never been stored it reads as false, so "rehappy" alone counts for
            // nothing.
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = x9.a_2.a(info, "sp_fresh", "info.get(\"sp_fresh\").getAsString()");
            // Because && binds tighter than ||, "alhappy" is enough by itself, while "rehappy"
            // needs useIsRefer; for example "rehappy" with the flag false gives false.
            intersData.fresh = db.l_2.a("alhappy", freshValue) || db.l_2.a("rehappy", freshValue) && useIsRefer;
            String happyValue = x9.a_2.a(info, "sp_happy", "info.get(\"sp_happy\").asString");
            Locale locale = Locale.ROOT;
            // The same rule as fresh applies, but the check goes through m1.c_2.b with Locale.ROOT
            // instead of db.l_2.a.
            intersData.happy = m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "alhappy")
                    || m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "rehappy") && useIsRefer;
            // These are stored preference names and must match exactly; Info_Scan and Analyze use
            // the singular "Num" form.
            intersData.showCountKey = "Loading_Inters_Show_Nums";
            intersData.clickCountKey = "Loading_Inters_Click_Nums";
            // This is assigned to the object only after the branches end, at the shared assignment
            // further down.
            limitKey = "Loading_Inters_Limit";
        } else if (db.l_2.a("Inters_Connect", adNumKey)) {
            SharedPreferences prefs = AppPrefs.preferences;
            db.l_2.c(prefs);
            String string = prefs.getString("Connect_Inters_Infos", "");
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            f9.o_2 info = db.i_2.c(string).h();
            f9.j_2 jsonArray = info.o("spring_ids_list").g();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                String id = jsonArray.l(i).h().o("sp_id").k();
                db.l_2.e(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            intersData.ids = list;
            intersData.maxShows = info.o("sp_show").e();
            intersData.maxClicks = info.o("sp_click").e();
            SharedPreferences referPrefs = AppPrefs.preferences;
            db.l_2.c(referPrefs);
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = x9.a_2.a(info, "sp_fresh", "info.get(\"sp_fresh\").getAsString()");
            intersData.fresh = db.l_2.a("alhappy", freshValue) || db.l_2.a("rehappy", freshValue) && useIsRefer;
            String happyValue = x9.a_2.a(info, "sp_happy", "info.get(\"sp_happy\").asString");
            Locale locale = Locale.ROOT;
            intersData.happy = m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "alhappy")
                    || m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "rehappy") && useIsRefer;
            intersData.showCountKey = "Connect_Inters_Show_Nums";
            intersData.clickCountKey = "Connect_Inters_Click_Nums";
            limitKey = "Connect_Inters_Limit";
        } else if (db.l_2.a("Inters_Disconnect", adNumKey)) {
            SharedPreferences prefs = AppPrefs.preferences;
            db.l_2.c(prefs);
            String string = prefs.getString("Disconnect_Inters_Infos", "");
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            f9.o_2 info = db.i_2.c(string).h();
            f9.j_2 jsonArray = info.o("spring_ids_list").g();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                String id = jsonArray.l(i).h().o("sp_id").k();
                db.l_2.e(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            intersData.ids = list;
            intersData.maxShows = info.o("sp_show").e();
            intersData.maxClicks = info.o("sp_click").e();
            SharedPreferences referPrefs = AppPrefs.preferences;
            db.l_2.c(referPrefs);
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = x9.a_2.a(info, "sp_fresh", "info.get(\"sp_fresh\").getAsString()");
            intersData.fresh = db.l_2.a("alhappy", freshValue) || db.l_2.a("rehappy", freshValue) && useIsRefer;
            String happyValue = x9.a_2.a(info, "sp_happy", "info.get(\"sp_happy\").asString");
            Locale locale = Locale.ROOT;
            intersData.happy = m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "alhappy")
                    || m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "rehappy") && useIsRefer;
            intersData.showCountKey = "Disconnect_Inters_Show_Nums";
            intersData.clickCountKey = "Disconnect_Inters_Click_Nums";
            limitKey = "Disconnect_Inters_Limit";
        } else if (db.l_2.a("Inters_Into160", adNumKey)) {
            SharedPreferences prefs = AppPrefs.preferences;
            db.l_2.c(prefs);
            String string = prefs.getString("Into_Inters_Infos160", "");
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            f9.o_2 info = db.i_2.c(string).h();
            f9.j_2 jsonArray = info.o("spring_ids_list").g();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                String id = jsonArray.l(i).h().o("sp_id").k();
                db.l_2.e(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            intersData.ids = list;
            intersData.maxShows = info.o("sp_show").e();
            intersData.maxClicks = info.o("sp_click").e();
            SharedPreferences referPrefs = AppPrefs.preferences;
            db.l_2.c(referPrefs);
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = x9.a_2.a(info, "sp_fresh", "info.get(\"sp_fresh\").getAsString()");
            intersData.fresh = db.l_2.a("alhappy", freshValue) || db.l_2.a("rehappy", freshValue) && useIsRefer;
            String happyValue = x9.a_2.a(info, "sp_happy", "info.get(\"sp_happy\").asString");
            Locale locale = Locale.ROOT;
            intersData.happy = m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "alhappy")
                    || m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "rehappy") && useIsRefer;
            intersData.showCountKey = "Into_Inters_Show_Nums";
            intersData.clickCountKey = "Into_Inters_Click_Nums";
            limitKey = "Into_Inters_Limit";
        } else if (db.l_2.a("Inters_Out160", adNumKey)) {
            SharedPreferences prefs = AppPrefs.preferences;
            db.l_2.c(prefs);
            String string = prefs.getString("Out_Inters_Infos160", "");
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            f9.o_2 info = db.i_2.c(string).h();
            f9.j_2 jsonArray = info.o("spring_ids_list").g();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                String id = jsonArray.l(i).h().o("sp_id").k();
                db.l_2.e(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            intersData.ids = list;
            intersData.maxShows = info.o("sp_show").e();
            intersData.maxClicks = info.o("sp_click").e();
            SharedPreferences referPrefs = AppPrefs.preferences;
            db.l_2.c(referPrefs);
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = x9.a_2.a(info, "sp_fresh", "info.get(\"sp_fresh\").getAsString()");
            intersData.fresh = db.l_2.a("alhappy", freshValue) || db.l_2.a("rehappy", freshValue) && useIsRefer;
            String happyValue = x9.a_2.a(info, "sp_happy", "info.get(\"sp_happy\").asString");
            Locale locale = Locale.ROOT;
            intersData.happy = m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "alhappy")
                    || m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "rehappy") && useIsRefer;
            intersData.showCountKey = "Out_Inters_Show_Nums";
            intersData.clickCountKey = "Out_Inters_Click_Nums";
            limitKey = "Out_Inters_Limit";
        } else {
            // Only this branch sets infoScan, and it sets limitKey itself because it returns
            // before the shared assignment.
            if (db.l_2.a("Inters_Info_Scan", adNumKey)) {
                SharedPreferences prefs = AppPrefs.preferences;
                db.l_2.c(prefs);
                String string = prefs.getString("Info_Scan_Inters_Info", "");
                // The test is inverted here: it proceeds only when the string is non-empty.
                if ((string != null && string.length() != 0 ? 0 : 1) == 0) {
                    f9.o_2 info = db.i_2.c(string).h();
                    f9.j_2 jsonArray = info.o("spring_ids_list").g();
                    ArrayList<String> list = new ArrayList<>();
                    int size = jsonArray.size();
                    for (int i = 0; i < size; i++) {
                        String id = jsonArray.l(i).h().o("sp_id").k();
                        db.l_2.e(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                        list.add(id);
                    }
                    intersData.ids = list;
                    intersData.maxShows = info.o("sp_show").e();
                    intersData.maxClicks = info.o("sp_click").e();
                    SharedPreferences referPrefs = AppPrefs.preferences;
                    db.l_2.c(referPrefs);
                    boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
                    String freshValue = x9.a_2.a(info, "sp_fresh", "info.get(\"sp_fresh\").getAsString()");
                    intersData.fresh = db.l_2.a("alhappy", freshValue) || db.l_2.a("rehappy", freshValue) && useIsRefer;
                    String happyValue = x9.a_2.a(info, "sp_happy", "info.get(\"sp_happy\").asString");
                    Locale locale = Locale.ROOT;
                    intersData.happy = m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "alhappy")
                            || m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "rehappy")
                            && useIsRefer;
                    intersData.showCountKey = "Info_Scan_Inters_Show_Num";
                    intersData.clickCountKey = "Info_Scan_Inters_Click_Num";
                    intersData.limitKey = "Info_Scan_Inters_Limit";
                    intersData.infoScan = true;
                }
                // Both the empty and the filled case return here, skipping the shared limitKey
                // assignment below.
                return intersData;
            }
            // A key that matches none of the known names returns the bare object.
            if (!db.l_2.a("Inters_Analyze", adNumKey)) {
                return intersData;
            }
            SharedPreferences prefs = AppPrefs.preferences;
            db.l_2.c(prefs);
            String string = prefs.getString("Analyze_Inters_Info", "");
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            f9.o_2 info = db.i_2.c(string).h();
            f9.j_2 jsonArray = info.o("spring_ids_list").g();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                String id = jsonArray.l(i).h().o("sp_id").k();
                db.l_2.e(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            intersData.ids = list;
            intersData.maxShows = info.o("sp_show").e();
            intersData.maxClicks = info.o("sp_click").e();
            SharedPreferences referPrefs = AppPrefs.preferences;
            db.l_2.c(referPrefs);
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = x9.a_2.a(info, "sp_fresh", "info.get(\"sp_fresh\").getAsString()");
            intersData.fresh = db.l_2.a("alhappy", freshValue) || db.l_2.a("rehappy", freshValue) && useIsRefer;
            String happyValue = x9.a_2.a(info, "sp_happy", "info.get(\"sp_happy\").asString");
            Locale locale = Locale.ROOT;
            intersData.happy = m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "alhappy")
                    || m1.c_2.b(happyValue, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "rehappy") && useIsRefer;
            intersData.showCountKey = "Analyze_Inters_Show_Num";
            intersData.clickCountKey = "Analyze_Inters_Click_Num";
            limitKey = "Analyze_Inters_Limit";
        }
        // Only the five named branches and Analyze reach this line, and each of them has assigned
        // limitKey.
        intersData.limitKey = limitKey;
        return intersData;
    }

    @Override
    public Object a_8() {
        List list = b2_2.a;
        return jb_2.w.a_6().a();
    }

    public void c(View view, int visibility) {
        // The lookup runs on the first call only; after that A stays true even if z is null.
        if (!A) {
            try {
                (c0_2.z = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
            } catch (NoSuchFieldException e) {
                // The failure is only logged; z stays null and every later call returns without
                // changing the view.
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            A = true;
        }
        // This writes the visibility bits straight into the field instead of calling
        // setVisibility, so none of setVisibility's side effects run.
        Field field = c0_2.z;
        if (field != null) {
            // An IllegalAccessException is ignored and leaves the view unchanged.
            try {
                // The mask clears the bits 4 and 8; for example flags 0x18 with visibility 4 gives
                // 0x14. Visibility must be 0, 4 or 8, or it would set other flags.
                int flags = field.getInt(view);
                // replace only the visibility bits of the view flags
                c0_2.z.setInt(view, visibility | flags & ~0xc);
            } catch (IllegalAccessException e) {}
        }
    }

    @Override
    public Object g() {
        // Each call returns a new empty map with keys in natural order, so callers never share
        // one.
        return new TreeMap<>();
    }
}
