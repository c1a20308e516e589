// Stand-in for NinePatchChunk (not served by any registry): written from this app's calls. It
// decodes the stream as a bitmap drawable; only an image that already carries a compiled 9-patch
// chunk stretches as a 9-patch, the black border lines of a raw .9.png are not parsed.
package ua.anatolii.graphics.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.InputStream;

public class NinePatchChunk {
    public static Drawable create9PatchDrawable(Context context, InputStream inputStream, int imageDensity, String srcName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = imageDensity;
        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        if (bitmap == null) {
            return null;
        }
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk != null) {
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), srcName);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
