/*
 * Bundles an index with two objects for three uses. As a listener event, owner and item are the
 * old and new playback positions, sent with index after a discontinuity callback. As a session
 * command, it adds one media description to the queue and reports the outcome with index. It also
 * carries the owner, index and item that a notification update needs.
 */
package app.media;

import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;

public final class QueueItemAction implements SaveAdhanMethodBlock, androidx.media3.common.util.ListenerSet.Event {
    public final int index;
    public final Object owner;
    public final Object item;

    public QueueItemAction(int index, player.PlaybackPosition mayBeUpdated, player.PlaybackPosition updated) {
        this.index = index;
        this.owner = mayBeUpdated;
        this.item = updated;
    }

    public QueueItemAction(NotificationController owner, int loadResult, ActionGroups result) {
        this.owner = owner;
        this.index = loadResult;
        this.item = result;
    }

    public QueueItemAction(SaveAdhanLocationContinuation saveAdhanLocationContinuation, MediaDescriptionCompat enclosingAlbum, int index) {
        this.owner = saveAdhanLocationContinuation;
        this.item = enclosingAlbum;
        this.index = index;
    }

    @Override
    public void run(VerseItem failure) {
        SaveAdhanLocationContinuation stub = (SaveAdhanLocationContinuation) owner;
        MediaDescriptionCompat description = (MediaDescriptionCompat) this.item;
        // An empty media id only logs a warning, and nothing is added to the queue.
        if (TextUtils.isEmpty(description.a)) {
            androidx.media3.common.util.Log.w("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn't be empty");
            return;
        }
        // The description is wrapped as a one-element list so it can go through the session's bulk
        // add.
        collect.FixedList mediaItems = collect.Lists.singleton(MediaItemConverter.toMediaItem(description));
        concurrent.PendingResult future = stub.session.addItems(failure, mediaItems);
        callback.ResultHandler resultHandler = new callback.ResultHandler(stub, failure, index);
        concurrent.DirectExecutor executor = concurrent.DirectExecutor.INSTANCE;
        // The direct executor runs the result handler on whichever thread completes the future.
        future.addListener(new support.ListenerTask(17, future, false, resultHandler), executor);
    }

    @Override
    public void invoke(Object obj) {
        ((player.PlayerListener) obj).onDiscontinuity(this.index);
        ((player.PlayerListener) obj).onPositionsChanged(this.index, (player.PlaybackPosition) this.owner, (player.PlaybackPosition) this.item);
    }
}
