/*
 * Pins the exact topic strings that the chat, call and live topic classes build from their ids,
 * using `getLiteral` on freshly built topics.
 */
package com.selsano.www.im.topic;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.selsano.www.im.topic.call.CallBcastTopic;
import com.selsano.www.im.topic.call.CallPubTopic;
import com.selsano.www.im.topic.call.CallUcastTopic;
import com.selsano.www.im.topic.chat.ChatAckTopic;
import com.selsano.www.im.topic.chat.ChatRcptTopic;
import com.selsano.www.im.topic.chat.ChatRecvTopic;
import com.selsano.www.im.topic.chat.ChatSendTopic;
import com.selsano.www.im.topic.live.LiveBcastTopic;
import com.selsano.www.im.topic.live.LiveSendTopic;
import com.selsano.www.im.topic.live.LiveUcastTopic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicTest {

    @Test
    public void chatTopicsNameThePeerBeforeTheDirectionAndTheOwnUidAfter() {
        // The second constructor argument comes first in the path and the first argument comes
        // last; for example, (3, 7) gives "friend/chat/7/send/3".
        assertEquals("friend/chat/7/send/3", new ChatSendTopic(3, 7).getLiteral());
        assertEquals("friend/chat/7/recv/3", new ChatRecvTopic(3, 7).getLiteral());
        assertEquals("friend/chat/7/rcpt/3", new ChatRcptTopic(3, 7).getLiteral());
        assertEquals("friend/chat/7/ack/3", new ChatAckTopic(3, 7).getLiteral());
    }

    @Test
    public void callAndLiveTopicsAreKeyedByTheRoomWithUserAndBroadcastChannels() {
        // `CallUcastTopic` takes the room first, while `CallPubTopic` takes it second; both yield
        // room 9 then user 3.
        assertEquals("friend/call/9/ucast/3", new CallUcastTopic(9, 3).getLiteral());
        assertEquals("friend/call/9/pub/3", new CallPubTopic(3, 9).getLiteral());
        // Broadcast topics carry only the room id, with no user segment.
        assertEquals("friend/call/9/bcast", new CallBcastTopic(9).getLiteral());
        assertEquals("friend/live/5/ucast/3", new LiveUcastTopic(5, 3).getLiteral());
        // `LiveSendTopic`, like `CallPubTopic`, takes the user first and the room second.
        assertEquals("friend/live/5/send/3", new LiveSendTopic(3, 5).getLiteral());
        assertEquals("friend/live/5/bcast", new LiveBcastTopic(5).getLiteral());
    }
}
