/*
 * Builds folder paths under the app's internal files dir plus "/NWT/", creating each folder on
 * demand and returning it with a trailing "/". Downloads live in ".cache", extracted editions in
 * ".archive/<editionId>/", and cached images in ".img_cache". The delete helpers remove one
 * edition's archive folder recursively or a single cached png.
 */
package com.util;

import android.content.Context;

import java.io.File;
import java.util.Objects;

public class FileManager {

    private static final String DOWNLOAD_FOLDER = ".cache";
    private static final String ARCHIVE_FOLDER = ".archive";
    private static final String IMG_CACHE_FOLDER = ".img_cache";
    private static final String GALLERY_FOLDER = "gallerpng";
    private static final String LIBRARY_DATABASE= "library.sqlite";


    private static void checkAndMkdir(final String path){
        final File folder = new File(path);
        if (!folder.exists() || !folder.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            folder.mkdirs();
        }
    }


    /**
     * Children are deleted first, because File.delete does not remove a directory that still has
     * entries.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles()))
                deleteRecursive(child);
        fileOrDirectory.delete();
    }

    private static String getMainDir(Context context){
        // Calls getMainDir then checkAndMkdir, so both the NWT root and the subfolder exist before
        // a path is returned.
        final String dir = context.getFilesDir().getAbsolutePath() + "/NWT/";
        FileManager.checkAndMkdir(dir);
        return dir;
    }

    public static String getDownloadDir(Context context){
        return getDir(context,DOWNLOAD_FOLDER);
    }

    public static String getArchiveDir(Context context){
        return getDir(context,ARCHIVE_FOLDER);
    }

    private static String getImgCacheDir(Context context){
        return getDir(context,IMG_CACHE_FOLDER);
    }

    private static String getDir(Context context,final String folder){
        // For folder ".archive" this gives "<filesDir>/NWT/.archive/".
        final String dir = FileManager.getMainDir(context) + folder + "/";
        FileManager.checkAndMkdir(dir);
        return dir;
    }

    public static String getDatabasePath(Context context,String editionName){
        // For editionName "E1" this gives "<archive dir>E1/E1.sqlite"; only the archive dir is
        // created here, not the edition's own folder.
        return getArchiveDir(context)+editionName+"/"+editionName+".sqlite";
    }

    public static void deleteEdition(Context context,final String editionId){
        final String dir = getArchiveDir(context) + editionId + "/";
        final File folder = new File(dir);
        // When the edition folder does not exist, nothing is deleted.
        if (folder.exists()) {
            deleteRecursive(folder);
        }
    }

    public static void deleteImgCache(Context context,String imgName){
        // imgName is given without extension; ".png" is appended, and a missing file is left
        // alone.
        String imgPath = getImgCacheDir(context) + imgName + ".png";
        File file = new File(imgPath);
        if(file.exists())
            file.delete();

    }
}
