/*
 * Stand-in for the EasyImage library (pl.aprilapps.easyphotopicker), which no registry serves here: a picked
 * image, copied into the app's cache.
 */
package pl.aprilapps.easyphotopicker;

import java.io.File;

public class MediaFile {
    private final File file;

    MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
