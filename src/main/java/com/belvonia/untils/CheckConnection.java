/*
 * Reports whether the device has a connected active network, asking ConnectivityManager again on
 * each call.
 */
package com.belvonia.untils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckConnection
{
    private final Context context;

    public CheckConnection(Context context)
    {
        this.context = context;
    }

    public boolean isConnected()
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which counts as offline.
        return info != null && info.isConnected();
    }
}
