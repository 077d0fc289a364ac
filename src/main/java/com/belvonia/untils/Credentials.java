/*
 * Reads "userID" from the default shared preferences, giving an empty string when none was saved.
 */
package com.belvonia.untils;

import android.content.Context;
import android.preference.PreferenceManager;

public class Credentials
{
    public static String getUserID(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userID", "");
    }
}
