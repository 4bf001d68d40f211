/*
 * Serves as a directory-listing filter that, as a side effect, records each accepted part file in
 * the task and adds its length to the task's completed byte count.
 */
package download.task;

import java.io.File;
import java.io.FilenameFilter;

public class PartFileFilter implements FilenameFilter {

    public final DownloadTaskInfo task;

    public PartFileFilter(DownloadTaskInfo task) {
        this.task = task;
    }

    @Override
    public boolean accept(File f, String name) {
        // Only names with this prefix are accepted; each accepted file adds its length again, so
        // listing the same directory twice counts every part twice.
        if (name.startsWith("DOWNLOAD_PART-")) {
            File file = new File(f, name);
            task.partFiles.add(file);
            task.completedBytes += file.length();
            return true;
        }
        return false;
    }
}
