/*
 * Deletes the file at path and returns File.delete's answer, which is false if nothing was
 * removed.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;

import java.io.File;

public class FileUtil {

    public static boolean deleteDownloadedFile(Context context, String path) {
        return new File(path).delete();
    }
}
