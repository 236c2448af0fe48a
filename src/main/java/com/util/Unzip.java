/*
 * Extracts a zip archive entry by entry into a folder with ZipInputStream, creating directories as
 * it goes.
 */
package com.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Unzip {

    /**
     * Extracts every entry of the zip file into the folder, keeping the paths inside the archive.
     * A failure is only printed.
     */
    public static void unZipIt(String zipFile, String outputFolder) {
        byte[] buffer = new byte[8192];
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(outputFolder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created for each file because an archive may list a file
                // before its directory entry, or without one.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int read;
                    // zis.read returns data only from the current entry and signals its end, so
                    // each file gets just its own bytes; one buffer serves all entries.
                    while ((read = zis.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
