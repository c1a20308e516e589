/*
 * Drives two end-to-end moment scenarios on the app under Robolectric, switching the signed-in
 * account on one AppHost between users. In the first test, she publishes through the publish
 * screen, and he likes her moment in her moments list, which he reaches through a routed link. She
 * then finds his name in her notices list. In the second test, her MQTT connection and server
 * posts put a moment card into his open chat and a count on his moments-tab badge. Every check
 * polls with host.runUntil under a time limit, because the screens fill asynchronously.
 */
package com.selsano.www.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dynamic.activity.DynamicListActivity;
import com.selsano.www.dynamic.activity.DynamicMessageActivity;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.message.activity.MsgChatActivity;
import com.google.gson.JsonObject;
import org.eclipse.paho.client.mqttv3.MqttClient;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(StandInRunner.class)
public class MomentLikeTest {
    /**
     * Signs in as her twice in the first test, so she comes back to the same account after he has
     * acted.
     */
    private static final String HER_PHONE = "13700000041";

    /** She publishes a moment; his moments tab recommends it; he likes it in her moments list and sees it counted; she finds his like among her notices. */
    @Test
    public void aLikeIsCountedAndTheAuthorIsNoticed() throws java.io.IOException {
        AppHost host = TestSession.login("male");
        TestSession.login(host, HER_PHONE, "小晴", "female");
        // Read right after her login because getMyUid follows whoever is signed in; it later
        // becomes the tid of the link to her moments list.
        long her = AppUserManager.getInstance().getMyUid();
        DynamicPublishActivityTest.publishWithAPicture(host, "今天天气很好", null);
        // Publishing leaves a dialog up; it is dismissed and the publish screen finished so
        // neither covers the screens used next.
        ShadowDialog.getLatestDialog().dismiss();
        host.top().finish();

        TestSession.login(host, "13700000042", "小林", "male");
        // His moments tab recommends her moment.
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab2_layout).performClick();
        // Waits up to 10 seconds for her moment text to appear anywhere in the top activity's
        // window.
        host.runUntil(() -> DynamicPublishActivityTest.shows(host.top().getWindow().getDecorView(), "今天天气很好"), 10_000);
        PageRouter.jump((FragmentActivity) host.top(), "friendto://momentlist?tid=" + her, 0L);
        host.runUntil(() -> host.top() instanceof DynamicListActivity, 5_000);
        Activity list = host.top();
        // Rows exist only after layout, so every poll lays the list out again before searching for
        // the like button.
        host.runUntil(() -> find(laidOut(list.findViewById(R.id.list_recycler)), R.id.item_dynamic_like_layout) != null, 10_000);
        find(laidOut(list.findViewById(R.id.list_recycler)), R.id.item_dynamic_like_layout).performClick();
        // The count must read exactly "1", since his like is the only one given.
        host.runUntil(() -> "1".contentEquals(((TextView) find(laidOut(list.findViewById(R.id.list_recycler)), R.id.item_dynamic_like_num)).getText()), 10_000);
        list.finish();

        TestSession.login(host, HER_PHONE, "小晴", "female");
        // As her again, the notices screen's first row carrying a user name must carry his display
        // name.
        host.startActivity(new Intent(host.top(), DynamicMessageActivity.class));
        Activity notices = host.top();
        host.runUntil(() -> find(laidOut(notices.findViewById(R.id.list_recycler)), R.id.item_user_name) != null, 10_000);
        assertEquals("小林", ((TextView) find(laidOut(notices.findViewById(R.id.list_recycler)), R.id.item_user_name)).getText().toString());
    }

    /**
     * A woman he has a chat with publishes a moment, and his open chat with her
     * shows its card (对方发布了新动态); her like of his own moment puts a badge on his moments tab.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aChatPartnersMomentIsACardInTheChatAndALikeBadgesTheMomentsTab() throws Exception {
        AppHost host = TestSession.login("male");
        // Kept because his own moment is later published and listed with this token, while she
        // acts only through her access token and MQTT client.
        String myToken = AppUserManager.getInstance().getToken();
        UserInfoBean her = TestSession.other(host, "小晚", "female");
        long herId = her.getUser().getUserId();
        // Her MQTT client writes him a message, which gives them a chat he can open.
        MqttClient herPhone = TestSession.connect(her.getMessaging(), "test_" + herId);
        TestSession.write(herPhone, herId, AppUserManager.getInstance().getMyUid(), "在忙吗");
        UserInfoBean.UserBean user = new UserInfoBean.UserBean();
        user.setUserId(herId);
        user.setName("小晚");
        MsgChatActivity.openActivity(host.top(), 1, user);
        MsgChatActivity chat = host.reach(MsgChatActivity.class);
        // Her message must be in the chat's data before her moment is published, so the chat is
        // live when the card arrives.
        host.runUntil(() -> chat.mAdapter.getData().stream().anyMatch(m -> "在忙吗".equals(m.getContent())), 10_000);

        MomentShareTest.publish(her.getAccessToken(), "周末去爬山");
        host.runUntil(() -> chat.mAdapter.getData().stream().anyMatch(m -> "DYNAMIC_TIPS".equals(m.getPayLoadType())), 10_000);
        // Position of the first DYNAMIC_TIPS item; the scan ends because the wait above proved
        // such an item exists.
        int at = 0;
        while (!"DYNAMIC_TIPS".equals(chat.mAdapter.getData().get(at).getPayLoadType())) at++;
        // A view holder is created and bound by hand at that position, so the card's texts can be
        // read without the RecyclerView laying it out.
        RecyclerView.ViewHolder row = chat.mAdapter.createViewHolder(chat.findViewById(R.id.list_recycler), chat.mAdapter.getItemViewType(at));
        chat.mAdapter.bindViewHolder(row, at);
        assertTrue(DynamicPublishActivityTest.shows(row.itemView, "对方发布了新动态"));
        assertTrue(DynamicPublishActivityTest.shows(row.itemView, "周末去爬山"));
        chat.finish();

        MomentShareTest.publish(myToken, "今天跑了五公里");
        // /moment/list with an empty body; the code takes the first entry of data.list as the
        // moment just published.
        JsonObject mine = TestSession.post("/moment/list", myToken, new JsonObject()).getAsJsonObject("data");
        JsonObject like = new JsonObject();
        like.addProperty("momentId", mine.getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("moment").get("id").getAsLong());
        like.addProperty("onoff", true);
        // She likes it with onoff true through the API, and the server must answer code S_OK.
        assertEquals("S_OK", TestSession.post("/moment/like", her.getAccessToken(), like).get("code").getAsString());
        View badge = host.reach(MainActivity.class).findViewById(com.fenlenia.comm.R.id.main_tab2_badge);
        TextView count = badge.findViewById(com.fenlenia.comm.R.id.view_badge_text);
        // The badge on the main screen must be shown and read "1" within 10 seconds.
        host.runUntil(() -> count.isShown() && "1".contentEquals(count.getText()), 10_000);
        herPhone.disconnect();
    }

    /**
     * Measures the view exactly 720 px wide and at most 1520 px high, then lays it out at the
     * measured height so its rows become children that can be found and clicked.
     */
    private static View laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /**
     * Depth-first search by id: the view itself first, then each child in order. Returns the first
     * match, or null when no view in the tree has the id.
     */
    private static View find(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }
}
