package drarevo.english.britishmacmillan_premium.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's display settings, kept in the default SharedPreferences.
 */
public class Session {
    /** The theme colour as "#RRGGBB". */
    public static String getColorTheme(Context context){
        return getPreferences(context).getString("color_theme", "#1565C0");
    }
    /** The text zoom of the pages in percent, 100 being normal size. */
    public static int getSizeContent(Context context){
        return getPreferences(context).getInt("size_content", 100);
    }
    private static SharedPreferences getPreferences(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
