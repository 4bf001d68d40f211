/*
 * Small file and stream helpers that the download steps use for probing, preparing and merging.
 */
package download.util;

import java.io.Closeable;
import java.io.File;

/**
 * 资源工具: closing streams and responses, and the files of a download.
 */
public final class ResourceUtils {

    /**
     * Null is skipped and any exception from close is swallowed, so it can close in cleanup paths
     * without hiding an earlier error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The file of a save path; while a ranged download runs it is the directory of its part files.
     */
    public static File toFile(String path) {
        return new File(path);
    }

    /**
     * 0 for a missing or malformed number.
     */
    public static long parseLong(String value) {
        try {
            // For example " 42 " gives 42 after trim, while "12a" and null give 0.
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void createParentDirs(File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void delete(File file) {
        // listFiles returns null for a plain or absent file, which ends the recursion; children go
        // first because File.delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
