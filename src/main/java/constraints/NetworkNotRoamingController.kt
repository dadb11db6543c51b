/*
 * Flags work that needs required network type 4 and holds it back while the tracked network state
 * is disconnected or roaming.
 */
package constraints

import androidx.work.impl.model.WorkSpec
import app.work.WorkLogger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.trackers.ConstraintTracker

public class NetworkNotRoamingController(tracker: ConstraintTracker<ConstraintsState>) : ConstraintController<ConstraintsState>(tracker) {
   public override val limit: Int = 7

   public override fun hasConstraint(workSpec: WorkSpec): Boolean {
      val result: Boolean;
      // Only value 4 matches; any other network type leaves this controller out.
      if (workSpec.constraints.requiredNetworkType == 4) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public override fun isConstrained(value: ConstraintsState): Boolean {
      // Blocked if either flag fails, e.g. connected but roaming returns true.
      return !value.isConnected || !value.isNotRoaming;
   }

   public companion object {
      private val TAG: String = WorkLogger.tagWithPrefix("NetworkNotRoamingCtrlr")
   }
}
