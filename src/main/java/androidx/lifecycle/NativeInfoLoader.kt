/*
 * Turns the per-placement native ad settings, stored as JSON strings in AppPrefs, into a
 * NativeData for Native_Home, Native_Complete, Native_Connect_Sel or Native_Setting. Each
 * placement reads its own Natives_Infos key and copies the sp_id of every spring_ids_list entry
 * into idList. It takes sp_show and sp_click as the show and click caps. It derives two flags from
 * sp_fresh and sp_happy combined with the stored UseIsRefer160 boolean. The four branches repeat
 * the same parsing and differ only in keys and names, so a change to one usually belongs in all
 * four.
 */
package androidx.lifecycle

import ads.model.NativeData
import android.content.SharedPreferences
import com.google.gson.JsonParser
import prefs.AppPrefs
import java.util.Locale

/**
 * The app's part of the shrunk p.kt (the rest is a library copy, out of the build): the native
 * placement builder.
 */
object NativeInfoLoader {

    /**
     * Builds the native ad settings for the given placement from the JSON stored in preferences.
     */
    @JvmStatic
    fun buildNativeConfig(type: String): NativeData {
        // Every early return hands back this default: the current time and a one-element list
        // holding an empty string.
        val config = NativeData(type, System.currentTimeMillis(), listOf(""))
        // The Home branch sets limitName inside its own block and never sets layoutType. The other
        // three placements set layoutType to 2 after their block.
        if ("Native_Home" == type) {
            // The !! means AppPrefs.preferences must be set before any call. While it is null, the
            // call throws instead of falling back to the default config.
            val preferences: SharedPreferences = AppPrefs.preferences!!
            val infos = preferences.getString("Home_Natives_Infos", "")
            // When no JSON is stored for Home, the default config is returned, just as the other
            // branches do with an early return.
            if (!infos.isNullOrEmpty()) {
                // None of the parsing below is guarded. Malformed JSON, a missing field or a value
                // of the wrong JSON type throws out of this method instead of yielding the default
                // config.
                val info = JsonParser.parseString(infos).asJsonObject
                val idArray = info.get("spring_ids_list").asJsonArray
                val ids = ArrayList<String>()
                val size = idArray.size()
                for (index in 0 until size) {
                    // Each entry of spring_ids_list must be an object with an sp_id. The order of
                    // ids follows the JSON array.
                    val id = idArray.get(index).asJsonObject.get("sp_id").asString
                    ids.add(id)
                }
                // An empty spring_ids_list yields an empty idList here. That differs from the
                // one-element default list kept when nothing is stored, so the sizes are 0 and 1
                // respectively.
                config.idList = ids
                // Both caps are stored as read, with no range check, so zero or negative values
                // pass through unchanged.
                config.maxShowNum = info.get("sp_show").asInt
                config.maxClickNum = info.get("sp_click").asInt
                // This is the same preferences object as above, read again. If UseIsRefer160 was
                // never stored it reads as false, and a non-boolean value stored under it throws
                // ClassCastException.
                val referPreferences: SharedPreferences = AppPrefs.preferences!!
                val isRefer = referPreferences.getBoolean("UseIsRefer160", false)
                config.refer = isRefer
                val fresh = info.get("sp_fresh").asString
                // && binds tighter than ||. So "alhappy" always enables the flag, while "rehappy"
                // enables it only when UseIsRefer160 is true. This value is compared
                // case-sensitively, unlike happy below.
                config.referIsFresh = "alhappy" == fresh || "rehappy" == fresh && isRefer
                // Worked example: sp_happy "ReHappy" lowercases to "rehappy", so referIsShow is
                // true when isRefer is true and false otherwise.
                val happy = info.get("sp_happy").asString
                val locale = Locale.ROOT
                // The same rule as referIsFresh applies, but the comparison lowercases happy with
                // Locale.ROOT first, so the result does not depend on the device locale.
                config.referIsShow =
                    "alhappy" == happy.lowercase(locale)
                            || "rehappy" == happy.lowercase(locale) && isRefer
                // Each placement writes its own Show, Click and Limit names, so no two placements
                // share a name.
                config.showNumName = "Home_Natives_Show_Nums"
                config.clickNumName = "Home_Natives_Click_Nums"
                config.limitName = "Home_Natives_Limit"
            }
        } else {
            // Every branch that falls through to the shared assignments below sets limitKey. The
            // other paths return early, which is what lets this val stay unassigned here.
            val limitKey: String
            if ("Native_Complete" == type) {
                val preferences: SharedPreferences = AppPrefs.preferences!!
                val infos = preferences.getString("Complete_Natives_Infos", "")
                if (infos.isNullOrEmpty()) {
                    return config
                }
                // From here on, this branch matches the Home branch step for step; only the
                // preference keys and names differ.
                val info = JsonParser.parseString(infos).asJsonObject
                val idArray = info.get("spring_ids_list").asJsonArray
                val ids = ArrayList<String>()
                val size = idArray.size()
                for (index in 0 until size) {
                    val id = idArray.get(index).asJsonObject.get("sp_id").asString
                    ids.add(id)
                }
                config.idList = ids
                config.maxShowNum = info.get("sp_show").asInt
                config.maxClickNum = info.get("sp_click").asInt
                val referPreferences: SharedPreferences = AppPrefs.preferences!!
                val isRefer = referPreferences.getBoolean("UseIsRefer160", false)
                config.refer = isRefer
                val fresh = info.get("sp_fresh").asString
                config.referIsFresh = "alhappy" == fresh || "rehappy" == fresh && isRefer
                val happy = info.get("sp_happy").asString
                val locale = Locale.ROOT
                config.referIsShow =
                    "alhappy" == happy.lowercase(locale)
                            || "rehappy" == happy.lowercase(locale) && isRefer
                config.showNumName = "Complete_Natives_Show_Nums"
                config.clickNumName = "Complete_Natives_Click_Nums"
                limitKey = "Complete_Natives_Limit"
            } else if ("Native_Connect_Sel" == type) {
                val preferences: SharedPreferences = AppPrefs.preferences!!
                val infos = preferences.getString("Connect_Sel_Natives_Infos", "")
                if (infos.isNullOrEmpty()) {
                    return config
                }
                val info = JsonParser.parseString(infos).asJsonObject
                val idArray = info.get("spring_ids_list").asJsonArray
                val ids = ArrayList<String>()
                val size = idArray.size()
                for (index in 0 until size) {
                    val id = idArray.get(index).asJsonObject.get("sp_id").asString
                    ids.add(id)
                }
                config.idList = ids
                config.maxShowNum = info.get("sp_show").asInt
                config.maxClickNum = info.get("sp_click").asInt
                val referPreferences: SharedPreferences = AppPrefs.preferences!!
                val isRefer = referPreferences.getBoolean("UseIsRefer160", false)
                config.refer = isRefer
                val fresh = info.get("sp_fresh").asString
                config.referIsFresh = "alhappy" == fresh || "rehappy" == fresh && isRefer
                val happy = info.get("sp_happy").asString
                val locale = Locale.ROOT
                config.referIsShow =
                    "alhappy" == happy.lowercase(locale)
                            || "rehappy" == happy.lowercase(locale) && isRefer
                config.showNumName = "Connect_Sel_Natives_Show_Nums"
                config.clickNumName = "Connect_Sel_Natives_Click_Nums"
                limitKey = "Connect_Sel_Natives_Limit"
            } else {
                // An unrecognised type returns the default config without reading preferences.
                if ("Native_Setting" != type) {
                    return config
                }
                // Native_Setting is the last known placement. It reads Setting_Natives_Infos and
                // otherwise parses exactly like the branches above.
                val preferences: SharedPreferences = AppPrefs.preferences!!
                val infos = preferences.getString("Setting_Natives_Infos", "")
                if (infos.isNullOrEmpty()) {
                    return config
                }
                val info = JsonParser.parseString(infos).asJsonObject
                val idArray = info.get("spring_ids_list").asJsonArray
                val ids = ArrayList<String>()
                val size = idArray.size()
                for (index in 0 until size) {
                    val id = idArray.get(index).asJsonObject.get("sp_id").asString
                    ids.add(id)
                }
                config.idList = ids
                config.maxShowNum = info.get("sp_show").asInt
                config.maxClickNum = info.get("sp_click").asInt
                val referPreferences: SharedPreferences = AppPrefs.preferences!!
                val isRefer = referPreferences.getBoolean("UseIsRefer160", false)
                config.refer = isRefer
                val fresh = info.get("sp_fresh").asString
                config.referIsFresh = "alhappy" == fresh || "rehappy" == fresh && isRefer
                val happy = info.get("sp_happy").asString
                val locale = Locale.ROOT
                config.referIsShow =
                    "alhappy" == happy.lowercase(locale)
                            || "rehappy" == happy.lowercase(locale) && isRefer
                config.showNumName = "Setting_Natives_Show_Nums"
                config.clickNumName = "Setting_Natives_Click_Nums"
                limitKey = "Setting_Natives_Limit"
            }
            // Only Complete, Connect_Sel and Setting reach this line, and only after a successful
            // parse. An empty stored string for one of them therefore leaves limitName and
            // layoutType untouched.
            config.limitName = limitKey
            config.layoutType = 2
        }
        // The config is created anew on each call, so a caller may change it without affecting
        // later builds.
        return config
    }
}
