/*
 * Runs subscribe, unsubscribe and publish requests through a shared MqttManager and reports each
 * outcome to the abstract hooks that subclasses implement. If the manager returns no token, the
 * matching failure hook runs at once on the caller's thread with a null cause. Otherwise a check
 * task goes to a static pool, waits on the token for opts.getOpTimeoutMs(), and then calls the
 * success or failure hook from a pool thread. Subclass hooks can therefore run on several threads,
 * and a hook may run concurrently with calls made from the caller's thread.
 */
package com.selsano.www.mt.im.mqtt.manager;

import com.google.common.base.Optional;
import com.selsano.www.mt.im.api.MqttOpts;
import com.selsano.www.mt.im.mqtt.Publication;
import com.selsano.www.mt.im.mqtt.Subscription;
import com.fenlenia.comm.utils.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.paho.client.mqttv3.IMqttToken;

abstract class ModuleManager {

    private static final String TAG = "ModuleManager";
    /**
     * One pool serves every ModuleManager subclass, so at most four token waits run at once and
     * later checks queue behind them.
     */
    private static final ExecutorService EXECUTOR_SERVICE = Executors.newFixedThreadPool(4);
    protected final MqttManager manager;
    /**
     * Unlike manager, opts is not null-checked; it is read only when a token exists and must be
     * waited on.
     */
    private final MqttOpts opts;

    ModuleManager(MqttManager manager, MqttOpts opts) {
        if (manager == null) {
            throw new IllegalArgumentException("MQTT manager cannot be null");
        }
        this.manager = manager;
        this.opts = opts;
    }

    /**
     * Subscribe and check the result in the background
     */
    public void subscribe(Subscription[] subscriptions) {
        // If the client was never connected, manager.subscribe throws IllegalStateException, and
        // that exception reaches the caller rather than onSubscribeFailed. An empty array or a
        // synchronous MqttException gives an absent token instead.
        Optional<IMqttToken> token = manager.subscribe(subscriptions);

        if (!token.isPresent()) {
            onSubscribeFailed(subscriptions, null);
        } else {
            // From here the outcome reaches onSubscribeSucceeded or onSubscribeFailed later, on a
            // pool thread.
            EXECUTOR_SERVICE.submit(new CheckSubscribeOperation(this, token.get(), opts.getOpTimeoutMs(), subscriptions));
        }
    }
    
    /**
     * Unsubscribe and check the result in the background
     */
    public void unsubscribe(Subscription[] subscriptions) {
        Optional<IMqttToken> token = manager.unsubscribe(subscriptions);

        if (!token.isPresent()) {
            // An absent token here means the unsubscribe never started, so failure is reported
            // synchronously through onUnsubscribeFailed with no cause.
            onUnsubscribeFailed(subscriptions, null);
        } else {
            EXECUTOR_SERVICE.submit(new CheckUnsubscribeOperation(this, token.get(), opts.getOpTimeoutMs(), subscriptions));
        }
    }

    /**
     * Takes a snapshot of the subscriptions that the server has confirmed and unsubscribes all of
     * them in one request; MqttManager.unsubscribe drops them from its local set before sending.
     */
    public void unsubscribeAll() {
        Subscription[] subscriptions = manager.getCurrentActiveSubscriptions();

        if (subscriptions == null || subscriptions.length == 0) {
            LogUtils.debug("==mqtt==", "ModuleManager：No any active subscriptions, aborting");
        } else {
            Optional<IMqttToken> token = manager.unsubscribe(subscriptions);
            if (!token.isPresent()) {
                LogUtils.debug("==mqtt==", "ModuleManager：onUnsubscribeFailed");
                onUnsubscribeFailed(subscriptions, null);
            } else {
                EXECUTOR_SERVICE.submit(new CheckUnsubscribeOperation(this, token.get(), opts.getOpTimeoutMs(), subscriptions));
            }
        }
    }

    /**
     * Publish and check the result in the background
     */
    public void publish(Publication publication) {
        // manager.publish throws for a null client or a null publication, so only its
        // MqttException path gives an absent token here.
        Optional<IMqttToken> token = manager.publish(publication);

        if (!token.isPresent()) {
            onPublishFailed(publication, null);
        } else {
            EXECUTOR_SERVICE.submit(new CheckPublishOperation(this, token.get(), opts.getOpTimeoutMs(), publication));
        }
    }

    abstract String module();

    abstract void onSubscribeSucceeded(Subscription[] subscriptions);

    abstract void onSubscribeFailed(Subscription[] subscriptions, Throwable e);

    abstract void onUnsubscribeSucceeded(Subscription[] subscriptions);

    abstract void onUnsubscribeFailed(Subscription[] subscriptions, Throwable e);

    abstract void onPublishSucceeded(Publication publication);

    abstract void onPublishFailed(Publication publication, Throwable e);

    /**
     * Waits on a token and turns it into exactly one hook call; subclasses decide which pair of
     * ModuleManager hooks to route to.
     */
    abstract static class BaseCheckOperation implements Runnable {

        ModuleManager moduleManager;
        private final IMqttToken token;
        private final long opTimeout;

        BaseCheckOperation(ModuleManager moduleManager, IMqttToken token, long opTimeout) {
            this.moduleManager = moduleManager;
            this.token = token;
            this.opTimeout = opTimeout;
        }

        abstract void onSuccess();

        abstract void onFailure(Throwable e);

        @Override
        public void run() {
            try {
                // Blocks the pool thread until the token finishes or opTimeout milliseconds pass,
                // whichever comes first.
                token.waitForCompletion(opTimeout);

                // Success needs both a finished token and no recorded exception. A token that is
                // still incomplete after the wait goes to onFailure, possibly with a null cause.
                if (token.isComplete() && token.getException() == null) {
                    onSuccess();
                } else {
                    Throwable e = token.getException();
                    onFailure(e);
                }
            } catch (Exception e) {
                // onSuccess runs inside this try, so an exception thrown by a success hook is
                // caught here and reported as a failure of the same operation.
                onFailure(e);
            }
        }
    }

    static class CheckSubscribeOperation extends BaseCheckOperation {

        final Subscription[] subscriptions;

        CheckSubscribeOperation(ModuleManager moduleManager, IMqttToken token, long opTimeout, Subscription[] subscriptions) {
            super(moduleManager, token, opTimeout);
            this.subscriptions = subscriptions;
        }

        @Override
        void onSuccess() {
            moduleManager.onSubscribeSucceeded(subscriptions);
        }

        @Override
        void onFailure(Throwable e) {
            moduleManager.onSubscribeFailed(subscriptions, e);
        }
    }

    /**
     * Extends the subscribe check only to reuse its subscriptions field and constructor; both
     * hooks are overridden to route to the unsubscribe callbacks.
     */
    static class CheckUnsubscribeOperation extends CheckSubscribeOperation {

        CheckUnsubscribeOperation(ModuleManager moduleManager, IMqttToken token, long opTimeout, Subscription[] subscriptions) {
            super(moduleManager, token, opTimeout, subscriptions);
        }

        @Override
        void onSuccess() {
            moduleManager.onUnsubscribeSucceeded(subscriptions);
        }

        @Override
        void onFailure(Throwable e) {
            moduleManager.onUnsubscribeFailed(subscriptions, e);
        }
    }

    /**
     * Carries the single Publication so that both outcomes can report which message was sent.
     */
    static class CheckPublishOperation extends BaseCheckOperation {

        final Publication publication;

        CheckPublishOperation(ModuleManager moduleManager, IMqttToken token, long opTimeout, Publication publication) {
            super(moduleManager, token, opTimeout);
            this.publication = publication;
        }

        @Override
        void onSuccess() {
            moduleManager.onPublishSucceeded(publication);
        }

        @Override
        void onFailure(Throwable e) {
            moduleManager.onPublishFailed(publication, e);
        }
    }
}
