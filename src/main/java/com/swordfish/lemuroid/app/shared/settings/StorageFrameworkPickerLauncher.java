/*
 * An activity with no layout, started by pickFolder. It opens the system folder picker, keeps read
 * access to the chosen folder, saves its URI in the default preferences, and queues library
 * indexing before it closes.
 */
package com.swordfish.lemuroid.app.shared.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.swordfish.lemuroid.app.shared.library.LibraryIndexWork;
import com.swordfish.lemuroid.lib.android.RetrogradeActivity;

import org.retro.emulator.lib.storage.DirectoriesManager;
import org.retro.emulator.lib.storage.StorageAccessFrameworkProvider;

/** Lets the user pick the games folder, keeps access to it, and indexes it. */
public class StorageFrameworkPickerLauncher extends RetrogradeActivity {
    public static final int REQUEST_CODE_PICK_FOLDER = 1;

    public DirectoriesManager directoriesManager;

    public static void pickFolder(Activity activity) {
        activity.startActivity(new Intent(activity, StorageFrameworkPickerLauncher.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is launched only on first creation. After a recreation the pending result
        // still arrives, and launching again would open a second picker.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE_PICK_FOLDER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as a cancelled picker or a result with no URI, skips saving and
        // indexing but still finishes the activity.
        if (requestCode == REQUEST_CODE_PICK_FOLDER && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri folder = data.getData();
            // Persisting the grant keeps read access to the folder after the app restarts; without
            // it, later indexing could not open the URI.
            getContentResolver().takePersistableUriPermission(folder, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(StorageAccessFrameworkProvider.PREF_EXTERNAL_FOLDER, folder.toString())
                    .apply();
            LibraryIndexWork.enqueueUniqueWork(getApplicationContext());
        }
        finish();
    }
}
