/*
 * Feeds a controller's tracker updates into a producer scope through a ControllerListener attached
 * under the tracker lock.
 */
package constraints

import app.navigation2.LinkRow
import app.work.WorkLogger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import trackers.TAG

public class ConstraintsCollector<T>(controller: ConstraintController<T>) {
   public val controller: ConstraintController<T>

   init {
      this.controller = controller;
   }

   // Registers a listener with the tracker, then suspends until the producer closes.
   public suspend fun collect(scope: ProducerScope<Any>) {
      val observer = ControllerListener(this.controller, scope);
      val tracker = this.controller.tracker;
      synchronized(tracker.lock) {
         // A listener already in the set is not added again and gets no initial callback.
         if (tracker.listeners.add(observer)) {
            // Only the first listener reads the system state and starts tracking, so later
            // collectors reuse the cached currentState.
            if (tracker.listeners.size == 1) {
               tracker.currentState = tracker.readSystemState();
               WorkLogger.get().debug(TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState);
               tracker.startTracking();
            }
            observer.onConstraintChanged(tracker.currentState);
         }
      }
      scope.awaitClose(LinkRow(2, this.controller, observer));
   }
}
