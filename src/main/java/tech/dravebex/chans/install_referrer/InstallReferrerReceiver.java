/*
 * Android BroadcastReceiver subclass; onReceive gets the delivering Context and Intent for each
 * matching broadcast.
 */
package tech.dravebex.chans.install_referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
