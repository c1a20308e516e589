/*
 * Instead of opening a crop screen, cuts the largest centred square out of the source and writes
 * it as JPEG to the destination URI. The result goes straight back through the fragment's
 * onActivityResult, as if a crop activity had returned. That call carries the crop extras on
 * success, or the crop error code and the exception on any failure.
 */
package com.fenlenia.pictureselector.engine;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the picked image to its centred square (the cropper library is not served, so there is no
 * crop screen) and hands the result back to the picker as a crop result.
 */
public class ImageFileCropEngine implements CropFileEngine {

    @SuppressWarnings("deprecation")
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // Content URIs are opened through the fragment's resolver, so the fragment must still be
        // attached.
        ContentResolver resolver = fragment.requireContext().getContentResolver();
        Intent data = new Intent();
        // try-with-resources closes both streams, whether the crop succeeds or throws.
        try (InputStream in = resolver.openInputStream(srcUri); OutputStream out = resolver.openOutputStream(destinationUri)) {
            // If the stream does not decode, source is null. The call to getWidth then throws
            // inside the try, and the picker gets a crop error.
            Bitmap source = BitmapFactory.decodeStream(in);
            // For example, a 4000 by 3000 image gives size 3000, x = 500 and y = 0. The crop keeps
            // the middle 3000 px of the width.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            // Always written as JPEG at quality 90, whatever the source format.
            Bitmap.createBitmap(source, x, y, size, size).compress(Bitmap.CompressFormat.JPEG, 90, out);
            // These extras describe the square so the picker can read the output's size, offset
            // and 1:1 ratio.
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, x)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, y)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            // Delivered synchronously on the calling thread, before onStartCrop returns.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            // Any exception, including a missing stream or a failed decode, ends up here with the
            // exception attached.
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data.putExtra(Crop.EXTRA_ERROR, e));
        }
    }
}
