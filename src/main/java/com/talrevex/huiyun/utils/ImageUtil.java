/*
 * Resolves an image uri from a picker to a file path. getImageAbsolutePath decides by the uri's
 * kind: a document uri is parsed according to its provider authority, a plain content uri is
 * queried as is, and a file uri gives its own path. Every media-store lookup goes through
 * getDataColumn, which reads the single DATA column and closes its cursor. Any case that no branch
 * handles returns null.
 */
package com.talrevex.huiyun.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * File path of an image picked from the gallery or a document picker: a file: uri, a
     * content: uri of the media store, or a document uri of external storage, downloads or
     * media. Gives null when the provider has no file path for it.
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }
        // Document uris exist only from KitKat on; on older versions, or for a non-document uri,
        // the scheme decides instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, imageUri)) {
            String authority = imageUri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // The id is the volume, a colon, and then the relative path. For example,
                // primary:DCIM/a.jpg gives the external storage root plus /DCIM/a.jpg. Other
                // volumes fall through to the final null.
                String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                String id = DocumentsContract.getDocumentId(imageUri);
                // An id starting with raw: already carries the path after those four characters.
                if (id != null && id.startsWith("raw:")) {
                    return id.substring(4);
                }
                try {
                    // Any other id is treated as a numeric row id and appended to the public
                    // downloads uri; a non-numeric id throws NumberFormatException, which becomes
                    // null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // This id is the type, a colon, and the row id. The type picks the media-store
                // table, and an unknown type leaves contentUri null, which getDataColumn turns
                // into null.
                String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The part after the colon is matched against the _ID column.
                return getDataColumn(context, contentUri, MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            return getDataColumn(context, imageUri, null, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        return null;
    }

    /**
     * Returns the first row's DATA value, or null for a null uri, a null cursor or an empty
     * result. The finally block closes the cursor on every path, including the early return.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String column = MediaStore.Images.Media.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider's result
                // has no DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
