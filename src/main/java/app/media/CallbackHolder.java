/*
 * One holder class plays several unrelated callback roles, chosen by the constructor and recorded
 * in kind, and it reuses the generic fields data, source and finished differently for each role.
 * As a noisy-audio helper (kind 4), setReceiverRegistered registers or unregisters a receiver, and
 * finished records whether it is registered. As a subchannel transport listener (kind 5), shutdown
 * must run before transportTerminated2, because shutdown sets finished and transportTerminated2
 * checks it. As a bitmap or session result callback, onSuccess and onFailure branch on kind, and
 * in the bitmap role finished acts as a cancel flag.
 */
package app.media;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.ScheduledFuture;

public final class CallbackHolder implements concurrent.ResultCallback, client.TransportListener, androidx.lifecycle.Observer {
    // Selects which role this holder plays; set by each constructor.
    public final int kind;
    /**
     * Role payload: loader callbacks (kind 7), subchannel (5), noisy receiver (4), queue action
     * (1), continuation (2), tracker (0), or a future stored by setFuture.
     */
    public Object data;
    /**
     * Role partner: loader, client transport, application context, notification builder, request,
     * or the object setFuture locks on.
     */
    public Object source;
    /**
     * Per role: result delivered (7), transport shut down (5), receiver registered (4), load
     * cancelled (1), or the cancel flag passed on to the session result (2).
     */
    public boolean finished;

    @Override
    public void a(Object obj) {
        ((androidx.loader.app.LoaderManager.LoaderCallbacks) this.data).onLoadFinished((androidx.loader.content.Loader) this.source, obj);
        // Set only after onLoadFinished returns, so a throwing callback leaves the result marked
        // undelivered.
        this.finished = true;
    }

    public CallbackHolder() {
        this.kind = 3;
    }

    public CallbackHolder(Context context, Handler handler, engine.NoisyListener exoPlayer) {
        this.kind = 4;
        // Register and unregister both go through this one stored context, so they always pair on
        // the same context.
        this.source = context.getApplicationContext();
        this.data = new engine.NoisyAudioReceiver(this, handler, exoPlayer);
    }

    public CallbackHolder(Context context) {
        this.kind = 0;
        this.source = context;
        this.data = new player.Tracker(5);
    }

    public CallbackHolder(androidx.loader.content.Loader loader, androidx.loader.app.LoaderManager.LoaderCallbacks callbacks) {
        this.kind = 7;
        this.finished = false;
        this.source = loader;
        this.data = callbacks;
    }

    public CallbackHolder(client.Subchannel subchannel, client.ClientTransport clientTransport) {
        this.kind = 5;
        this.data = subchannel;
        this.finished = false;
        this.source = clientTransport;
    }

    public CallbackHolder(androidx.core.app.NotificationCompat.Builder notificationBuilder, QueueItemAction mediaSessionCompatQueueItem) {
        this.kind = 1;
        this.source = notificationBuilder;
        this.data = mediaSessionCompatQueueItem;
    }

    public CallbackHolder(SaveAdhanLocationContinuation exchangeImpl, VerseItem request, boolean cancel) {
        this.kind = 2;
        this.data = exchangeImpl;
        this.source = request;
        // The cancel flag is later handed to SessionResultTask unchanged by onSuccess.
        this.finished = cancel;
    }

    public CallbackHolder(Object obj) {
        this.kind = 6;
        this.source = obj;
    }

    private final void ignoreError(Throwable it) {
    }

    public void setReceiverRegistered(boolean briefNewReceiver) {
        engine.NoisyAudioReceiver audioBecomingNoisyReceiver = (engine.NoisyAudioReceiver) this.data;
        Context context = (Context) this.source;
        // The state checks make repeat calls no-ops. For example, calls with true, true, false
        // register once and then unregister once.
        if (briefNewReceiver && !this.finished) {
            IntentFilter intentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
            context.registerReceiver(audioBecomingNoisyReceiver, intentFilter);
            this.finished = true;
        } else if (!briefNewReceiver && this.finished) {
            context.unregisterReceiver(audioBecomingNoisyReceiver);
            this.finished = false;
        }
    }

    public void setFuture(ScheduledFuture other) {
        // The lock is taken on source, so source must be non-null. Once finished is true, later
        // futures are dropped and not stored.
        synchronized (source) {
            if (!finished) {
                data = other;
            }
        }
    }

    public void postDisconnect(boolean graceful) {
        client.ClientTransport stream = (client.ClientTransport) this.source;
        client.Subchannel transport = (client.Subchannel) this.data;
        // The disconnect work is queued on the subchannel's sync context rather than run on the
        // caller's thread.
        androidx.fragment.app.i_2 postDisconnectTask = new androidx.fragment.app.i_2(transport, stream, graceful);
        transport.syncContext.execute(postDisconnectTask);
    }

    public void shutdown(rpc.ShutdownStatus status) {
        client.Subchannel transport = (client.Subchannel) this.data;
        rpc.ChannelLogger logger = transport.channelLogger;
        logger.log(2, "{0} SHUTDOWN with {1}", ((client.ClientTransport) source).logId(), client.Subchannel.describeStatus(status));
        // This must be set before transportTerminated2 runs, or its state check throws.
        this.finished = true;
        client.ShutdownTask shutdownTask = new client.ShutdownTask(15, this, status);
        transport.syncContext.execute(shutdownTask);
    }

    public void transportTerminated2() {
        validation.Checks.checkState(finished, "transportShutdown() must be called before transportTerminated().");
        client.Subchannel transport = (client.Subchannel) this.data;
        rpc.ChannelLogger logger = transport.channelLogger;
        Object[] args = {((client.ClientTransport) source).logId()};
        logger.log(2, "{0} Terminated", args);
        client.ClientTransport stream = (client.ClientTransport) this.source;
        // Drops the registry entry keyed by this transport's numeric log id.
        rpc.ChannelEntry removed = (rpc.ChannelEntry) transport.registry.entries.remove(Long.valueOf(stream.logId().id));
        androidx.fragment.app.i_2 streamClosedTask = new androidx.fragment.app.i_2(transport, stream, false);
        rpc.SerialExecutor executor = transport.syncContext;
        // The stream-closed task (graceful false) is queued before the termination task on the
        // same executor.
        executor.execute(streamClosedTask);
        client.TerminationTask cleanupTask = new client.TerminationTask(this, 1);
        executor.execute(cleanupTask);
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 1: {
                Bitmap bitmap = (Bitmap) result;
                // A bitmap arriving after the load was cancelled is ignored, so the notification
                // is not rebuilt.
                if (!this.finished) {
                    androidx.core.app.NotificationCompat.Builder builder = (androidx.core.app.NotificationCompat.Builder) this.source;
                    builder.f(bitmap);
                    support.NotificationHolder queueData = new support.NotificationHolder(builder.b());
                    QueueItemAction request = (QueueItemAction) this.data;
                    NotificationController controller = (NotificationController) request.owner;
                    // The update carries the request's index and item, and it runs on the
                    // controller's executor.
                    NotificationUpdateTask updateTask = new NotificationUpdateTask(request.index, 0, controller, (ActionGroups) request.item, queueData);
                    controller.executor.execute(updateTask);
                }
                return;
            }
            default: {
                // Every kind other than 1 takes this branch and expects a session result.
                ChoiceSelectLambda value = (ChoiceSelectLambda) result;
                SessionImpl session = ((SaveAdhanLocationContinuation) this.data).session;
                Handler handler = session.handler;
                SessionResultTask resultTask = new SessionResultTask(this, value, this.finished);
                // postOrRun runs the task at once when already on the handler's thread and
                // otherwise posts it.
                androidx.media3.common.util.Util.postOrRun(handler, new ControllerTask(session, (VerseItem) this.source, resultTask));
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable it) {
        switch (kind) {
            case 1: {
                boolean done = finished;
                // Failures of cancelled loads are silent, and only live loads log a warning.
                if (!done) {
                    androidx.media3.common.util.Log.w("NotificationProvider", "Failed to load bitmap: " + it.getMessage());
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 7:
                // In the loader role the text comes from the wrapped callbacks.
                return ((androidx.loader.app.LoaderManager.LoaderCallbacks) this.data).toString();
            default:
                return super.toString();

        }
    }
}
