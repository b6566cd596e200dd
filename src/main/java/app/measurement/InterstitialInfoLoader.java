/*
 * Turns the stored JSON settings of one interstitial placement into an IntersData. The key picks
 * one of seven branches. Each branch reads its own string from AppPrefs and copies every sp_id
 * under spring_ids_list into idList. It takes sp_show and sp_click as the show and click caps. It
 * derives referIsFresh and referIsShow from sp_fresh, sp_happy and the stored UseIsRefer160
 * boolean. Each branch then names the placement's show, click and limit preferences, and only
 * Inters_Info_Scan also sets needReRequest.
 */
package app.measurement;

import android.content.SharedPreferences;

import ads.model.IntersData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * The class has only this static method and no fields, so calls share nothing and may run in any
 * order.
 */
public final class InterstitialInfoLoader {
    /** Builds the interstitial settings for the given placement from the JSON kept in preferences. */
    public static IntersData buildInterstitialConfig(String adNumKey) {
        // This object is what comes back unchanged for an unknown key or an empty stored JSON
        // string.
        IntersData intersData = new IntersData(adNumKey, System.currentTimeMillis(), Collections.singletonList(""));
        // This is left unassigned here. Java's definite-assignment check requires every path that
        // reaches the shared limitName line to set it, and the compiler enforces that.
        String limitKey;
        // The branches differ only in the preference key they read and the count and limit keys
        // they set, so edit them together.
        if (Intrinsics.areEqual("Inters_Loading", adNumKey)) {
            SharedPreferences prefs = AppPrefs.preferences;
            // This throws NullPointerException when AppPrefs.preferences has not been set yet, so
            // the preferences must be ready before any placement is built.
            Intrinsics.checkNotNull(prefs);
            String string = prefs.getString("Loading_Inters_Infos", "");
            // A null or empty stored string returns the bare object without any parsing.
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            // Nothing here catches exceptions, so any failure from the parse or the field lookups
            // below reaches the caller.
            JsonObject info = JsonParser.parseString(string).getAsJsonObject();
            // spring_ids_list must be a JSON array of objects; an array of plain strings fails at
            // getAsJsonObject inside the loop.
            JsonArray jsonArray = info.get("spring_ids_list").getAsJsonArray();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            // Ids are kept in array order, and duplicates are kept too.
            for (int i = 0; i < size; i++) {
                String id = jsonArray.get(i).getAsJsonObject().get("sp_id").getAsString();
                // This is the Kotlin runtime check: it throws NullPointerException naming this
                // expression if the id is null, which keeps nulls out of the list.
                Intrinsics.checkNotNullExpressionValue(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            // An empty spring_ids_list replaces the one-element default with an empty list. So an
            // empty array and a missing stored string give idList sizes of 0 and 1.
            intersData.idList = list;
            // Both caps are taken as read with no range check, so 0 or negative numbers pass
            // through unchanged.
            intersData.maxShowNum = info.get("sp_show").getAsInt();
            intersData.maxClickNum = info.get("sp_click").getAsInt();
            SharedPreferences referPrefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(referPrefs);
            // When the flag has never been stored it reads as false, so "rehappy" alone counts for
            // nothing.
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            // sp_fresh is compared exactly as stored, so "AlHappy" matches neither value and gives
            // false.
            String freshValue = info.get("sp_fresh").getAsString();
            // Because && binds tighter than ||, "alhappy" is enough by itself, while "rehappy"
            // needs useIsRefer; for example "rehappy" with the flag false gives false.
            intersData.referIsFresh = Intrinsics.areEqual("alhappy", freshValue) || Intrinsics.areEqual("rehappy", freshValue) && useIsRefer;
            String happyValue = info.get("sp_happy").getAsString();
            // Worked example: "ReHappy" lowercases to "rehappy" and sets referIsShow only when
            // useIsRefer is true.
            Locale locale = Locale.ROOT;
            // The same rule as referIsFresh applies, but happyValue is lowercased with Locale.ROOT
            // first.
            intersData.referIsShow = "alhappy".equals(happyValue.toLowerCase(locale))
                    || "rehappy".equals(happyValue.toLowerCase(locale)) && useIsRefer;
            // These are stored preference names and must match exactly; Info_Scan and Analyze use
            // the singular "Num" form.
            intersData.showNumName = "Loading_Inters_Show_Nums";
            intersData.clickNumName = "Loading_Inters_Click_Nums";
            // This is assigned to the object only after the branches end, at the shared assignment
            // further down.
            limitKey = "Loading_Inters_Limit";
        } else if (Intrinsics.areEqual("Inters_Connect", adNumKey)) {
            SharedPreferences prefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(prefs);
            String string = prefs.getString("Connect_Inters_Infos", "");
            // The ternary yields 1 for a null or empty string and 0 otherwise, so "!= 0" reads as
            // "is empty". For "{}" the length is 2 and the result is 0, so parsing goes on, and
            // the missing spring_ids_list then throws.
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            // A stored value that parses but is not a JSON object, such as a bare array, throws
            // IllegalStateException from getAsJsonObject.
            JsonObject info = JsonParser.parseString(string).getAsJsonObject();
            // JsonObject.get returns null for an absent member, so a missing spring_ids_list
            // surfaces as a NullPointerException on this line.
            JsonArray jsonArray = info.get("spring_ids_list").getAsJsonArray();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                String id = jsonArray.get(i).getAsJsonObject().get("sp_id").getAsString();
                Intrinsics.checkNotNullExpressionValue(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            intersData.idList = list;
            // sp_show may also be a numeric string such as "3", which getAsInt parses. A
            // non-numeric string throws NumberFormatException.
            intersData.maxShowNum = info.get("sp_show").getAsInt();
            intersData.maxClickNum = info.get("sp_click").getAsInt();
            SharedPreferences referPrefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(referPrefs);
            // getBoolean throws ClassCastException if UseIsRefer160 was stored as another type.
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = info.get("sp_fresh").getAsString();
            // With sp_fresh "rehappy" and useIsRefer true, the right operand is true, so
            // referIsFresh is true. Any other string, such as "happy", gives false whatever the
            // flag.
            intersData.referIsFresh = Intrinsics.areEqual("alhappy", freshValue) || Intrinsics.areEqual("rehappy", freshValue) && useIsRefer;
            String happyValue = info.get("sp_happy").getAsString();
            Locale locale = Locale.ROOT;
            intersData.referIsShow = "alhappy".equals(happyValue.toLowerCase(locale))
                    || "rehappy".equals(happyValue.toLowerCase(locale)) && useIsRefer;
            intersData.showNumName = "Connect_Inters_Show_Nums";
            intersData.clickNumName = "Connect_Inters_Click_Nums";
            limitKey = "Connect_Inters_Limit";
        } else if (Intrinsics.areEqual("Inters_Disconnect", adNumKey)) {
            SharedPreferences prefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(prefs);
            String string = prefs.getString("Disconnect_Inters_Infos", "");
            // An empty stored string returns before limitKey is set. That is why this return must
            // leave the method rather than fall through to the shared limitName line.
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            // The raw string is parsed again on every call and nothing is cached, so a preference
            // rewritten between calls takes effect on the next build.
            JsonObject info = JsonParser.parseString(string).getAsJsonObject();
            JsonArray jsonArray = info.get("spring_ids_list").getAsJsonArray();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            // Trace: for [{"sp_id":"a"},{"sp_id":"b"}] the loop runs for i = 0 and 1, and idList
            // becomes [a, b].
            for (int i = 0; i < size; i++) {
                String id = jsonArray.get(i).getAsJsonObject().get("sp_id").getAsString();
                Intrinsics.checkNotNullExpressionValue(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            intersData.idList = list;
            intersData.maxShowNum = info.get("sp_show").getAsInt();
            intersData.maxClickNum = info.get("sp_click").getAsInt();
            SharedPreferences referPrefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(referPrefs);
            // The flag is read once per call, and the same value feeds both referIsFresh and
            // referIsShow, so the two always agree on it.
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = info.get("sp_fresh").getAsString();
            intersData.referIsFresh = Intrinsics.areEqual("alhappy", freshValue) || Intrinsics.areEqual("rehappy", freshValue) && useIsRefer;
            String happyValue = info.get("sp_happy").getAsString();
            Locale locale = Locale.ROOT;
            // || stops at the first true, so the second lowercase and comparison run only when
            // happyValue is not "alhappy".
            intersData.referIsShow = "alhappy".equals(happyValue.toLowerCase(locale))
                    || "rehappy".equals(happyValue.toLowerCase(locale)) && useIsRefer;
            // The Show and Click names use the same prefix as the stored key, with Show_Nums or
            // Click_Nums in place of its Infos ending.
            intersData.showNumName = "Disconnect_Inters_Show_Nums";
            intersData.clickNumName = "Disconnect_Inters_Click_Nums";
            limitKey = "Disconnect_Inters_Limit";
        } else if (Intrinsics.areEqual("Inters_Into160", adNumKey)) {
            SharedPreferences prefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(prefs);
            String string = prefs.getString("Into_Inters_Infos160", "");
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            JsonObject info = JsonParser.parseString(string).getAsJsonObject();
            JsonArray jsonArray = info.get("spring_ids_list").getAsJsonArray();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                String id = jsonArray.get(i).getAsJsonObject().get("sp_id").getAsString();
                Intrinsics.checkNotNullExpressionValue(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            // A throw on any later field discards this partly filled object, since it never leaves
            // the method.
            intersData.idList = list;
            intersData.maxShowNum = info.get("sp_show").getAsInt();
            intersData.maxClickNum = info.get("sp_click").getAsInt();
            SharedPreferences referPrefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(referPrefs);
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = info.get("sp_fresh").getAsString();
            intersData.referIsFresh = Intrinsics.areEqual("alhappy", freshValue) || Intrinsics.areEqual("rehappy", freshValue) && useIsRefer;
            String happyValue = info.get("sp_happy").getAsString();
            Locale locale = Locale.ROOT;
            intersData.referIsShow = "alhappy".equals(happyValue.toLowerCase(locale))
                    || "rehappy".equals(happyValue.toLowerCase(locale)) && useIsRefer;
            intersData.showNumName = "Into_Inters_Show_Nums";
            intersData.clickNumName = "Into_Inters_Click_Nums";
            limitKey = "Into_Inters_Limit";
        } else if (Intrinsics.areEqual("Inters_Out160", adNumKey)) {
            SharedPreferences prefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(prefs);
            String string = prefs.getString("Out_Inters_Infos160", "");
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            JsonObject info = JsonParser.parseString(string).getAsJsonObject();
            JsonArray jsonArray = info.get("spring_ids_list").getAsJsonArray();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                String id = jsonArray.get(i).getAsJsonObject().get("sp_id").getAsString();
                Intrinsics.checkNotNullExpressionValue(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            intersData.idList = list;
            intersData.maxShowNum = info.get("sp_show").getAsInt();
            intersData.maxClickNum = info.get("sp_click").getAsInt();
            SharedPreferences referPrefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(referPrefs);
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = info.get("sp_fresh").getAsString();
            intersData.referIsFresh = Intrinsics.areEqual("alhappy", freshValue) || Intrinsics.areEqual("rehappy", freshValue) && useIsRefer;
            String happyValue = info.get("sp_happy").getAsString();
            Locale locale = Locale.ROOT;
            intersData.referIsShow = "alhappy".equals(happyValue.toLowerCase(locale))
                    || "rehappy".equals(happyValue.toLowerCase(locale)) && useIsRefer;
            intersData.showNumName = "Out_Inters_Show_Nums";
            intersData.clickNumName = "Out_Inters_Click_Nums";
            limitKey = "Out_Inters_Limit";
        } else {
            // Only this branch sets needReRequest, and it sets limitName itself because it returns
            // before the shared assignment.
            if (Intrinsics.areEqual("Inters_Info_Scan", adNumKey)) {
                SharedPreferences prefs = AppPrefs.preferences;
                Intrinsics.checkNotNull(prefs);
                // This reads Info_Scan_Inters_Info, with a singular Info, unlike the Infos keys of
                // the five branches above; the name must match exactly.
                String string = prefs.getString("Info_Scan_Inters_Info", "");
                // The test is inverted here: it proceeds only when the string is non-empty.
                if ((string != null && string.length() != 0 ? 0 : 1) == 0) {
                    JsonObject info = JsonParser.parseString(string).getAsJsonObject();
                    JsonArray jsonArray = info.get("spring_ids_list").getAsJsonArray();
                    ArrayList<String> list = new ArrayList<>();
                    int size = jsonArray.size();
                    for (int i = 0; i < size; i++) {
                        String id = jsonArray.get(i).getAsJsonObject().get("sp_id").getAsString();
                        Intrinsics.checkNotNullExpressionValue(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                        list.add(id);
                    }
                    intersData.idList = list;
                    intersData.maxShowNum = info.get("sp_show").getAsInt();
                    intersData.maxClickNum = info.get("sp_click").getAsInt();
                    SharedPreferences referPrefs = AppPrefs.preferences;
                    Intrinsics.checkNotNull(referPrefs);
                    boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
                    String freshValue = info.get("sp_fresh").getAsString();
                    intersData.referIsFresh = Intrinsics.areEqual("alhappy", freshValue) || Intrinsics.areEqual("rehappy", freshValue) && useIsRefer;
                    String happyValue = info.get("sp_happy").getAsString();
                    Locale locale = Locale.ROOT;
                    intersData.referIsShow = "alhappy".equals(happyValue.toLowerCase(locale))
                            || "rehappy".equals(happyValue.toLowerCase(locale))
                            && useIsRefer;
                    intersData.showNumName = "Info_Scan_Inters_Show_Num";
                    intersData.clickNumName = "Info_Scan_Inters_Click_Num";
                    intersData.limitName = "Info_Scan_Inters_Limit";
                    // needReRequest is set only when the stored JSON parsed fully. An empty stored
                    // string leaves both it and limitName untouched on the returned object.
                    intersData.needReRequest = true;
                }
                // Both the empty and the filled case return here, skipping the shared limitName
                // assignment below.
                return intersData;
            }
            // A key that matches none of the known names returns the bare object.
            if (!Intrinsics.areEqual("Inters_Analyze", adNumKey)) {
                return intersData;
            }
            // Inters_Analyze is the last known key. Unlike Inters_Info_Scan, it leaves
            // needReRequest untouched and takes its limit name through limitKey.
            SharedPreferences prefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(prefs);
            // This reads Analyze_Inters_Info, which is singular like the Info_Scan key.
            String string = prefs.getString("Analyze_Inters_Info", "");
            if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
                return intersData;
            }
            JsonObject info = JsonParser.parseString(string).getAsJsonObject();
            JsonArray jsonArray = info.get("spring_ids_list").getAsJsonArray();
            ArrayList<String> list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                String id = jsonArray.get(i).getAsJsonObject().get("sp_id").getAsString();
                Intrinsics.checkNotNullExpressionValue(id, "jsonArray[i].asJsonObject[\"sp_id\"].asString");
                list.add(id);
            }
            intersData.idList = list;
            intersData.maxShowNum = info.get("sp_show").getAsInt();
            intersData.maxClickNum = info.get("sp_click").getAsInt();
            SharedPreferences referPrefs = AppPrefs.preferences;
            Intrinsics.checkNotNull(referPrefs);
            boolean useIsRefer = referPrefs.getBoolean("UseIsRefer160", false);
            String freshValue = info.get("sp_fresh").getAsString();
            intersData.referIsFresh = Intrinsics.areEqual("alhappy", freshValue) || Intrinsics.areEqual("rehappy", freshValue) && useIsRefer;
            String happyValue = info.get("sp_happy").getAsString();
            Locale locale = Locale.ROOT;
            intersData.referIsShow = "alhappy".equals(happyValue.toLowerCase(locale))
                    || "rehappy".equals(happyValue.toLowerCase(locale)) && useIsRefer;
            intersData.showNumName = "Analyze_Inters_Show_Num";
            intersData.clickNumName = "Analyze_Inters_Click_Num";
            limitKey = "Analyze_Inters_Limit";
        }
        // Only the five named branches and Analyze reach this line, and each of them has assigned
        // limitKey.
        intersData.limitName = limitKey;
        // Returns the object built at the start, now filled in, so callers get a fresh IntersData
        // on every call.
        return intersData;
    }
}
