/*
 * Turns the media's available path into a source URI and a fresh cache-file destination. It then
 * runs the crop engine directly, so editing gives the same square JPEG and reports back under the
 * caller's request code.
 */
package com.fenlenia.pictureselector.listener;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.fenlenia.pictureselector.engine.ImageFileCropEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;

import java.io.File;

/**
 * The preview's edit button: the same centred square crop as the crop engine, written to the cache
 * folder.
 */
public class MeOnMediaEditInterceptListener implements OnMediaEditInterceptListener {

    @Override
    public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
        String path = currentLocalMedia.getAvailablePath();
        // Content paths are parsed as they stand. Any other path is taken as a file path and
        // wrapped in a file URI.
        Uri source = PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
        // The name is stamped with the current milliseconds, so each edit writes a new file.
        // Nothing here deletes older ones.
        Uri destination = Uri.fromFile(new File(fragment.requireContext().getCacheDir(), "edit_" + System.currentTimeMillis() + ".jpg"));
        new ImageFileCropEngine().onStartCrop(fragment, source, destination, null, requestCode);
    }
}
