/*
 * Covers publishing a moment. Gallery is a ContentProvider that serves one generated 64x64 JPEG to
 * the picture picker. publishWithAPicture writes that file, registers Gallery, grants storage
 * permissions, picks the picture, types the text and presses the page's send button. The first
 * test checks the order of the upload-related requests, claims the newcomer task in the task
 * centre, sees the newcomer tip go, and fetches the picture back from its URL. The second sends an
 * empty moment and expects one toast and no upload or publish request.
 */
package com.selsano.www.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.selsano.www.AppHost;
import com.fenlenia.comm.widget.CustomBottomNavigation;
import com.selsano.www.R;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.dynamic.activity.DynamicListActivity;
import com.selsano.www.dynamic.adapter.DynamicListAdapter;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.fenlenia.comm.dialog.CommTipDialog;
import com.selsano.www.dynamic.activity.DynamicPublishActivity;
import com.selsano.www.dialog.TaskAwardDialog;
import com.selsano.www.task.activity.TaskCenterActivity;
import com.selsano.www.task.adapter.NodeAdapter;
import com.selsano.www.task.bean.SecondNode;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class DynamicPublishActivityTest {

    /** The phone's media store, holding the one picture this test took. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates and the test share one file;
         * publishWithAPicture sets it before registering the provider.
         */
        public static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One row that describes the picture under MediaStore column names, with the real file
            // length, name and path.
            Map<String, Object> row = Map.of("_id", 1L, "bucket_id", 1L, "media_type", 1, "mime_type", "image/jpeg",
                    "width", 64, "height", 64, "_size", picture.length(), "bucket_display_name", "Camera",
                    "_display_name", picture.getName(), "_data", picture.getPath());
            MatrixCursor c = new MatrixCursor(projection);
            Object[] values = new Object[projection.length];
            // Columns absent from the row get the current time in seconds if their name starts
            // with "date", else 0; for example, projecting _id, date_added and orientation gives
            // 1, now/1000 and 0.
            for (int i = 0; i < projection.length; i++) values[i] = row.getOrDefault(projection[i], projection[i].startsWith("date") ? System.currentTimeMillis() / 1000 : 0);
            c.addRow(values);
            return c;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, android.os.Bundle queryArgs, android.os.CancellationSignal signal) {
            String limit = queryArgs == null ? "" : queryArgs.getString("android:query-arg-sql-limit", "");
            // A page beyond the first, such as a limit of "60 offset 60", comes back empty, so the
            // picture is listed once; no offset or "offset 0" returns the row.
            if (limit.contains("offset") && !limit.endsWith("offset 0")) return new MatrixCursor(projection);
            // The platform default turns this Bundle form into the five-argument query above.
            return super.query(uri, projection, queryArgs, signal);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same file, read-only.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes do nothing: insert gives null, and delete and update below report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aMomentWithAPicturePublishesAndTheNewcomerTaskItFinishesIsClaimed() throws IOException {
        AppHost host = TestSession.login("female");
        // The moments tab guides a newcomer to her first moment.
        MainActivity main = (MainActivity) host.top();
        // The navigation and the tip are held from MainActivity itself and are used again after
        // the task centre closes.
        CustomBottomNavigation nav = main.findViewById(R.id.mainNavigation);
        View tip = main.findViewById(R.id.llNewerTipsDy);
        // Item 2 is the moments tab; its newcomer tip must show before publishing.
        nav.setCurrentItem(2);
        host.runUntil(() -> tip.getVisibility() == View.VISIBLE, 10_000);
        // No topic is chosen.
        publishWithAPicture(host, "first day here", null);
        // The dialog titled 提示 says what the server answered.
        assertEquals("发布成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogCommContent)).getText().toString());
        // calls() lists request paths in order, and indexOf uses the first occurrence; an absent
        // /upload gives -1 and fails the first check unless the presigned request is absent too.
        List<String> calls = Backend.current().calls();
        assertTrue(calls.indexOf("/upload") > calls.indexOf("/misc/file/get/presignedurl"));
        assertTrue(calls.indexOf("/moment/publish") > calls.indexOf("/upload"));

        // The task centre now shows the task done; claiming it pays and leaves it claimed.
        host.startActivity(new Intent(host.top(), TaskCenterActivity.class));
        // The list is read from the task centre right after it starts, and its adapter is polled
        // until it holds three entries.
        RecyclerView tasks = host.top().findViewById(R.id.list_recycler);
        NodeAdapter adapter = (NodeAdapter) tasks.getAdapter();
        host.runUntil(() -> adapter.getData().size() == 3, 10_000);
        assertEquals("FINISHED", ((SecondNode) adapter.getData().get(1)).getStatus());
        // The click listener is invoked directly at position 1, the entry whose status was just
        // read as FINISHED.
        adapter.getOnItemClickListener().onItemClick(adapter, tasks, 1);
        host.runUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TaskAwardDialog), 10_000);
        // The claim must move that entry to RECVED.
        host.runUntil(() -> "RECVED".equals(((SecondNode) adapter.getData().get(1)).getStatus()), 10_000);

        // Back on the moments tab, the guide to a first moment no longer shows.
        for (Activity a = host.top(); a != main; a = host.top()) a.finish();
        // The guide requests made so far are counted; leaving and re-entering tab 2 must send a
        // new one before the tip is checked.
        long asked = Backend.current().calls().stream().filter("/job/newcomer/guide"::equals).count();
        nav.setCurrentItem(1);
        nav.setCurrentItem(2);
        host.runUntil(() -> Backend.current().calls().stream().filter("/job/newcomer/guide"::equals).count() > asked, 10_000);
        // The tip ends INVISIBLE, not GONE.
        host.runUntil(() -> tip.getVisibility() == View.INVISIBLE, 5_000);

        // Her moments, as the momentlist link opens them, list it.
        PageRouter.jump((FragmentActivity) host.top(), "friendto://momentlist?tid=" + AppUserManager.getInstance().getMyUid(), 0L);
        host.runUntil(() -> host.top() instanceof DynamicListActivity, 5_000);
        // Entry 0 of this list is taken below as the new moment.
        RecyclerView moments = host.top().findViewById(R.id.list_recycler);
        host.runUntil(() -> shows(moments, "first day here"), 10_000);
        // Its picture is served back at the URL the upload was given.
        String url = ((DynamicListAdapter) moments.getAdapter()).getData().get(0).getMoment().getFileList().get(0);
        // The URL comes from the published moment; the decoded width of 64 matches the generated
        // picture.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(64, ImageIO.read(in).getWidth());
        }
    }

    @Test
    public void anEmptyMomentIsRefusedOnceAndNothingIsSent() {
        AppHost host = TestSession.login("female");
        PageRouter.jump((FragmentActivity) host.top(), "friendto://momentpublish", 0L);
        host.runUntil(() -> host.top() instanceof DynamicPublishActivity, 5_000);
        // The request and toast counts before sending mark where this test's own effects begin.
        int calls = Backend.current().calls().size(), toasts = ShadowToast.shownToastCount();
        // The page's own send button, not the hidden one of the shared title bar.
        View page = host.top().findViewById(R.id.dynamic_edit);
        while (page.findViewById(R.id.title_right_btn) == null) page = (View) page.getParent();
        // The parent search from the edit field stops at the first ancestor holding a
        // title_right_btn, which is the page's own bar.
        page.findViewById(R.id.title_right_btn).performClick();
        host.runUntil(() -> ShadowToast.shownToastCount() > toasts, 5_000);
        // A further second of wall-clock time passes so that a second toast or a late request
        // would be caught.
        long end = System.currentTimeMillis() + 1_000;
        host.runUntil(() -> System.currentTimeMillis() >= end, 5_000);
        // Exactly one toast, no more.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("动态文本为空", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        List<String> sent = Backend.current().calls().subList(calls, Backend.current().calls().size());
        // Only requests made after the snapshot are checked; startsWith also catches
        // /moment/publish paths with a suffix.
        assertTrue(sent.toString(), sent.stream().noneMatch(c -> c.startsWith("/moment/publish") || c.equals("/upload")
                || c.equals("/misc/file/get/presignedurl")));
        // The empty send leaves the publish page open.
        assertTrue(host.top() instanceof DynamicPublishActivity);
    }

    /** The signed-in user publishes a moment with one picture taken from the phone's gallery, under the topic if one is named, through the publish page. */
    static void publishWithAPicture(AppHost host, String content, String topic) throws IOException {
        Application app = host.top().getApplication();
        // The file sits in the app's cache directory; its path and name fill the _data and
        // _display_name columns.
        Gallery.picture = new File(app.getCacheDir(), "IMG_0001.jpg");
        // A real JPEG of some kilobytes: the picker skips files it cannot read as images and ones under 1 KB.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // Each pixel gets its own value so the JPEG is not near-empty; for example, pixel (1, 1)
        // is 31 ^ 97 ^ 1 = 127.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, x * 31 ^ y * 97 ^ x * y);
        ImageIO.write(image, "jpg", Gallery.picture);
        // Registers Gallery under the authority "media", so media queries from the picker reach
        // it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Both the older and the newer storage permissions are granted.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");

        // With storage allowed, the page opens the picker at once.
        PageRouter.jump((FragmentActivity) host.top(), "friendto://momentpublish", 0L);
        // With the permissions already granted, the jump lands in the picker without a prompt.
        host.runUntil(() -> host.top() instanceof PictureSelectorSupporterActivity, 5_000);
        Activity selector = host.top();
        // A one-slot array lets the lambda store the grid it found.
        RecyclerView[] grid = new RecyclerView[1];
        host.runUntil(() -> (grid[0] = selector.findViewById(com.luck.picture.lib.R.id.recycler)) != null
                && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() == 2, 10_000);
        // The grid's two items, the camera tile and the picture, become children only after this
        // hand layout.
        grid[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid[0].layout(0, 0, 1080, grid[0].getMeasuredHeight());
        // The camera tile first, then the picture: tick it and finish the choice.
        grid[0].getChildAt(1).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // Completing the choice returns to the publish page.
        host.runUntil(() -> host.top() instanceof DynamicPublishActivity, 10_000);

        EditText text = host.top().findViewById(R.id.dynamic_edit);
        text.setText(content);
        if (topic != null) {
            RecyclerView topics = host.top().findViewById(R.id.rvTag);
            // The topic row may load after the page opens, so it is polled before clicking.
            host.runUntil(() -> row(topics, topic) != null, 10_000);
            row(topics, topic).performClick();
        }
        // The page's own send button, not the hidden one of the shared title bar.
        View page = text;
        while (page.findViewById(R.id.title_right_btn) == null) page = (View) page.getParent();
        page.findViewById(R.id.title_right_btn).performClick();
        // A CommTipDialog carries the result of the send.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommTipDialog, 10_000);
    }

    /** The row of the list, laid out as on the screen, that shows the text. */
    static View row(RecyclerView list, String text) {
        // Called only to lay the list out so that its children exist; the result is ignored.
        shows(list, "");
        // Returns the first child with a TextView reading exactly the text anywhere below it, or
        // null.
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /** Whether the list, laid out as on the screen, shows the text. */
    static boolean shows(View v, String text) {
        // Every RecyclerView met, nested ones included, is measured at 720 wide with up to 1520
        // tall and laid out again on each visit.
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 720, v.getMeasuredHeight());
        }
        // Only an exact match counts; a TextView that merely contains the text does not.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        // Depth-first through the children, stopping at the first match.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
