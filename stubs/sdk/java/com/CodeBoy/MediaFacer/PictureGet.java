/*
 * Stand-in for MediaFacer's PictureGet (com.CodeBoy.MediaFacer), which no registry here serves.
 * Written from how this app calls it, not from the vendor's code. The app (misc/PhotoUtil.kt) runs
 * its own MediaStore queries through the ContentResolver and reads only externalContentUri here:
 * the device's shared images collection.
 */
package com.CodeBoy.MediaFacer;

import android.net.Uri;
import android.provider.MediaStore;

public final class PictureGet {

    public static final Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private PictureGet() {
    }
}
