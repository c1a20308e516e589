package com.selsano.www.message.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.selsano.www.AppHost;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.ItemMsgBinding;
import com.selsano.www.im.topic.chat.ChatRecvTopic;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.adapter.MsgAdapter;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

@RunWith(StandInRunner.class)
public class MsgFragmentTest {

    private static RecyclerView conversations(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MsgAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = conversations(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void aTextReceivedOutsideTheChatIsStoredAndListedUnreadOnTheMessagesTab() throws Exception {
        AppHost host = TestSession.login("female");
        long me = AppUserManager.getInstance().getMyUid();
        ReflectionHelpers.callInstanceMethod(host.top(), "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("key_tab_index", 4)));
        View root = host.top().getWindow().getDecorView();
        host.runUntil(() -> conversations(root) != null && ((MsgAdapter) conversations(root).getAdapter()).getData().size() == 1, 20_000);
        UserInfoBean.MessagingBean im = GsonUtils.fromJson(MMKVUtils.decodeUserString("mmkv_user_im"), UserInfoBean.MessagingBean.class);
        MqttClient peer = TestSession.connect(im, "test_" + me);
        String payload = "{\"type\":\"USER_TEXT\",\"msgId\":\"m-1\",\"sendTime\":" + System.currentTimeMillis()
                + ",\"sendUser\":{\"userId\":" + (me + 1) + ",\"name\":\"阿杰\"},\"labels\":[],\"body\":{\"text\":\"在吗\"}}";
        peer.publish(new ChatRecvTopic(me, me).getLiteral(), payload.getBytes(StandardCharsets.UTF_8), 1, false);
        peer.disconnect();

        // Beside the system notices' row the list now holds the new conversation.
        host.runUntil(() -> conversations(root) != null && ((MsgAdapter) conversations(root).getAdapter()).getData().size() == 2, 20_000);
        RecyclerView list = conversations(root);
        MsgAdapter adapter = (MsgAdapter) list.getAdapter();
        int at = adapter.getHeaderLayoutCount() + ("NOTICE".equals(adapter.getData().get(0).getPayLoadType()) ? 1 : 0);
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(at));
        adapter.bindViewHolder(holder, at);
        ItemMsgBinding row = ItemMsgBinding.bind(holder.itemView);
        assertEquals("阿杰", row.msgName.getText().toString());
        assertEquals("在吗", row.msgContent.getText().toString());
    }
}
