/*
 * Listens for DownloadManager completion broadcasts and ignores those for other downloads. For its
 * own id, it unregisters from the activity and checks the download status. If the download
 * succeeded, it starts the package installer on the file's uri. The activity passed in must be the
 * one the receiver was registered on, because onReceive unregisters through it.
 */
package com.lorromex.aijiyuan._utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * Waits for one DownloadManager download to complete, then unregisters itself and, if it
 * succeeded, opens the file with the package installer.
 */
public class DownLoadReceiver extends BroadcastReceiver {

    private final Activity activity;
    private final DownloadManager downloadManager;
    private final long downloadId;

    public DownLoadReceiver(Activity activity, DownloadManager downloadManager, long downloadId) {
        this.activity = activity;
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no id reads as -1 and is skipped like one for another download.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
            return;
        }
        // Unregistering happens before the status check, so a failed download also stops the
        // receiver listening.
        activity.unregisterReceiver(this);
        if (!succeeded()) {
            return;
        }
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        // With no uri there is no file to hand to the installer, so nothing more happens.
        if (uri == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the file through the uri that DownloadManager
        // returned.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(install);
    }

    private boolean succeeded() {
        // The query is filtered by id, so it has at most one row. A null cursor or a missing row
        // counts as not successful, and the finally block closes the cursor in every case.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }
}
