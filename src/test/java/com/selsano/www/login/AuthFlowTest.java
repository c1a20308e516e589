package com.selsano.www.login;

import static com.selsano.www.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nis.alivedetected.AliveDetector;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.login.activity.LoginAuthCameraActivity;
import com.selsano.www.login.activity.LoginAuthResultActivity;
import com.selsano.www.login.activity.LoginAuthThreeActivity;
import com.selsano.www.login.activity.LoginAuthVerifiedActivity;
import com.selsano.www.login.activity.LoginAuthTwoActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.AuthActivity;
import com.selsano.www.web.PageRouter;
import com.selsano.www.widget.AppCompatEditTextLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javax.imageio.ImageIO;

import standin.backend.Backend;

/** Real-name auth (NetEase's liveness check) and real-person auth up to the operators' approval. */
@RunWith(StandInRunner.class)
public class AuthFlowTest {
    private AppHost host;

    @Test
    public void realNameWithAPassedLivenessCheckThenRealPersonPendingUntilApproved() {
        host = TestSession.login("female");
        shadowOf(host.top().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PageRouter.jump((FragmentActivity) host.top(), "friendto://auth", 0L);
        AuthActivity auth = host.reach(AuthActivity.class);
        TextView name = auth.findViewById(R.id.auth_name_result);
        TextView person = auth.findViewById(R.id.auth_person_result);
        host.runUntil(() -> "未认证".contentEquals(person.getText()), 10_000);
        assertEquals("未认证", name.getText().toString());

        click(auth.findViewById(R.id.auth_name_layout));
        LoginAuthTwoActivity two = host.reach(LoginAuthTwoActivity.class);
        ((AppCompatEditTextLogin) two.findViewById(R.id.login_auth_one_phone)).setEditText("李华");
        ((AppCompatEditTextLogin) two.findViewById(R.id.login_auth_one_code)).setEditText("110101199001011234");
        click(two.findViewById(R.id.ivCheck));
        // NetEase's liveness check passes on the face page that opens.
        AliveDetector.passes(Backend.current().livenessToken());
        click(two.findViewById(R.id.login_auth_one_submit));
        host.reach(AuthActivity.class);
        host.runUntil(() -> "已认证".contentEquals(name.getText()), 10_000);

        // Real person: the comparison head is the face the liveness check took; the user adds a photo of herself.
        click(auth.findViewById(R.id.auth_person_layout));
        LoginAuthThreeActivity three = host.reach(LoginAuthThreeActivity.class);
        View submit = three.findViewById(R.id.login_auth_submit);
        assertFalse(submit.isEnabled());
        click(three.findViewById(R.id.login_auth_verified));
        LoginAuthVerifiedActivity verified = host.reach(LoginAuthVerifiedActivity.class);
        click(verified.findViewById(R.id.login_auth_verified_submit));
        // The camera page cannot show under today's layouts (it lacks the status bar its code sizes):
        // the test plays it, handing back the photo it took.
        Intent camera = shadowOf(verified.getApplication()).getNextStartedActivity();
        assertEquals(LoginAuthCameraActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(verified).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("key_picture_url", photo(verified).getPath()));
        host.runUntil(() -> host.top() == three && submit.isEnabled(), 20_000);
        List<String> calls = Backend.current().calls();
        assertTrue(calls.lastIndexOf("/upload") > calls.lastIndexOf("/misc/file/get/presignedurl"));
        click(submit);
        LoginAuthResultActivity result = host.reach(LoginAuthResultActivity.class);
        assertEquals("审核中", ((TextView) result.findViewById(R.id.login_auth_result_title)).getText().toString());

        // Sent for review: pending until the operators approve.
        result.finish();
        host.reach(AuthActivity.class);
        host.runUntil(() -> "审核中".contentEquals(person.getText()), 10_000);
        Backend.current().approveAuth(AppUserManager.getInstance().getMyUid());
        // The review page, opened again, finds the approval and closes itself.
        click(auth.findViewById(R.id.auth_person_layout));
        host.runUntil(() -> host.top() == auth && "已认证".contentEquals(person.getText()), 20_000);
    }

    /** The camera page, opened by its helper, is opened for the photo it hands back. */
    @Test
    public void theCameraPageHelperOpensItForItsPhoto() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        LoginAuthCameraActivity.openActivity(caller, 1);
        assertEquals(1, shadowOf(caller).getNextStartedActivityForResult().requestCode);
    }

    /** A JPEG of some kilobytes, as the camera would save it. */
    private static File photo(Activity a) {
        File f = new File(a.getCacheDir(), "auth.jpg");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, x * 31 ^ y * 97 ^ x * y);
        try {
            ImageIO.write(image, "jpg", f);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return f;
    }
}
