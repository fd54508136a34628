package com.teldatra.motivation.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.R;

import java.io.File;
import java.util.ArrayList;

import activity.listeners.StorageDialogListener;
import app.input.FolderPickedCallback;
import app.ui.WhatsAppStatusAdapter;
import base.BaseActivity;
import model.ImageItem;

/**
 * The WhatsApp status saver: lists the images and videos of WhatsApp's status folder in WhatsAppStatusAdapter,
 * whose rows save a status into the app folder or open it. From API 29 the folder is read through the document
 * tree the user picks (remembered as "path" in the preferences named after the package); below, straight from
 * storage once the storage permission (request code 45) is granted.
 */
public class ActivityWAPSaver extends BaseActivity {
    /** Document id of WhatsApp's status folder on the primary volume, where the folder picker starts. */
    public final String defaultPath = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    public Uri treeUri;
    public ActivityResultLauncher<Intent> folderPickerLauncher;
    public final ArrayList<ImageItem> statuses = new ArrayList<>();
    public RecyclerView statusList;
    public View notFoundView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wap_saver);
        statusList = findViewById(R.id.status_rv);
        notFoundView = findViewById(R.id.status_not_found);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        folderPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new FolderPickedCallback(this));
        String path = getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("path", "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? path.length() != 0 : ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            treeUri = path.length() != 0 ? Uri.parse(path) : null;
            loadStatuses();
        } else {
            // Asks for the folder (API 29+) or the permission; declining closes the screen.
            new AlertDialog.Builder(this).setTitle(R.string.storage_title).setMessage(R.string.storage_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.storage_allow, new StorageDialogListener(this, 0))
                    .setNegativeButton(R.string.storage_deny, new StorageDialogListener(this, 1)).show();
        }
    }

    /** Lists the status folder's images (type 12) and mp4 videos (type 22); the empty view shows when none. */
    public void loadStatuses() {
        statuses.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri,
                    DocumentsContract.getTreeDocumentId(treeUri));
            try (Cursor cursor = getContentResolver().query(children, new String[]{
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME},
                    null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    addStatus(cursor.getString(1),
                            DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
                }
            } catch (Exception e) {
                // The grant is gone (or the folder): nothing to list.
                e.printStackTrace();
            }
        } else {
            File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                addStatus(files[i].getName(), Uri.fromFile(files[i]));
            }
        }
        statusList.setAdapter(new WhatsAppStatusAdapter(this, statuses));
        notFoundView.setVisibility(statuses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addStatus(String name, Uri uri) {
        String lower = name.toLowerCase();
        ImageItem item = new ImageItem();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif")
                || lower.endsWith(".webp")) {
            item.type = 12;
        } else if (lower.endsWith(".mp4")) {
            item.type = 22;
        } else {
            return;
        }
        item.fileName = name;
        item.folder = "WhatsApp";
        item.path = item.url = item.uri = uri.toString();
        statuses.add(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 45) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadStatuses();
            } else {
                Toast.makeText(this, R.string.toast_no_permissions, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
