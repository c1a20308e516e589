package com.selsano.www.mt.im.mqtt.manager;

import com.google.common.base.Predicate;
import com.selsano.www.mt.im.api.IMService;
import com.fenlenia.comm.utils.LogUtils;

import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * <p>This is not a real asynchronous message processor, because it
 * only has one thread to process message instead of blocking given by <em>Paho</em> client. </p>
 */
class GeneralMessageProcessor extends BaseMessageProcessor {

    private static final String TAG = "GeneralMessageProcessor";
    private final List<Predicate<String>> filters;

    GeneralMessageProcessor(List<Predicate<String>> filters) {
        super();
        this.filters = filters;
    }

    @Override
    public void process(final String topic, final MqttMessage message) {
        // Returns straight away; the filtering and posting below run later on the processor
        // thread, so an exception there never reaches the caller of process.
        submit(new Runnable() {
            @Override
            public void run() {
                // Decoded with the platform default charset.
                String payload = new String(message.getPayload());
                // Filter duplicated or ignorable messages
                for (Predicate<String> filter : filters) {
                    // The first filter that returns true drops the message; it is not posted.
                    if (filter.apply(payload)) {
                        LogUtils.debug(TAG, String.format("Apply filter to payload: %s", payload));
                        return;
                    }
                }
                LogUtils.d(TAG, String.format("Process topic: %s, message: %s, qos: %d", topic, payload, message.getQos()));
                // Only messages no filter rejected get here, and each is posted once as an instant
                // message.
                IMService.getInstance().postInstantMessage(payload);
            }
        });
    }
}
