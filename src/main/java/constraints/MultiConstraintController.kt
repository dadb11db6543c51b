/*
 * Implements one constraint controller per integer type code: the constructors fix type and limit,
 * hasConstraint reads the matching WorkSpec constraint, and isConstrained interprets the tracker
 * value as a ConstraintsState for types 2 and 3 or as a Boolean otherwise.
 */
package constraints

import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.ConstraintsState
import trackers.BatteryTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker

// One controller class serving several constraints; `type` selects which one is checked.
public class MultiConstraintController : ConstraintController<Any> {
   public val type: Int

   public override val limit: Int

   /**
    * A BatteryTracker always yields type 1 with limit 5.
    */
   constructor(tracker: BatteryTracker) : super(tracker) {
      this.type = 1;
      this.limit = 5;
   }

   constructor(tracker: ConstraintTracker<Any>, type: Int) : super(tracker) {
      this.type = type;
      val limitValue: Int;
      // Type 2 or 3 gives limit 7, type 4 gives 9, and any other code, including 0 and 1, gives 6.
      when (this.type) {
         2 -> limitValue = 7
         3 -> limitValue = 7
         4 -> limitValue = 9
         else -> limitValue = 6
      }

      this.limit = limitValue;
   }

   public override fun hasConstraint(workSpec: WorkSpec): Boolean {
      val result: Boolean;
      when (this.type) {
         0 -> result = workSpec.constraints.requiresCharging
         1 -> result = workSpec.constraints.requiresBatteryNotLow
         2 -> {
            if (workSpec.constraints.requiredNetworkType == 2) {
               result = true;
            } else {
               result = false;
            }
         }
         3 -> {
            val networkType: Int = workSpec.constraints.requiredNetworkType;
            // Type 3 accepts required network type 3 on any SDK, and 6 only from SDK 30 on.
            result = networkType == 3 || Build.VERSION.SDK_INT >= 30 && networkType == 6;
         }
         else -> {
            // Type 4 and any other unmatched code check the storage-not-low requirement.
            if (workSpec.constraints.requiresStorageNotLow) {
               result = true;
            } else {
               result = false;
            }
         }
      }

      return result;
   }

   public override fun isConstrained(value: Any): Boolean {
      val result: Boolean;
      when (this.type) {
         2 -> {
            val state = value as ConstraintsState;
            if (!state.isConnected || !state.isValidated) {
               result = true;
            } else {
               result = false;
            }
         }
         3 -> {
            val state = value as ConstraintsState;
            if (!state.isConnected || !state.isNotMetered) {
               result = true;
            } else {
               result = false;
            }
         }
         else -> result = !(value as Boolean)
      }

      return result;
   }
}
