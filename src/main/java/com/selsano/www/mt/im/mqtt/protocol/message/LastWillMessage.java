/*
 * Builds a last-will message for one user id with a fixed status of 0, then wraps it in
 * InternalBizData with two constant arguments and in a timestamped, traced Payload.
 */
package com.selsano.www.mt.im.mqtt.protocol.message;

public final class LastWillMessage {
    private final int status = 0;
    private final long userId;

    private LastWillMessage(long userId) {
        this.userId = userId;
    }

    public static Payload<InternalBizData<LastWillMessage>> toMessagePayload(long userId) {
        LastWillMessage lastWillMessage = new LastWillMessage(userId);
        InternalBizData<LastWillMessage> messageInternalBizData = new InternalBizData<>(
                1,
                1,
                lastWillMessage);
        return new Payload<>(messageInternalBizData);
    }

}
