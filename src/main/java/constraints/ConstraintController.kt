/*
 * Base for constraint checks over one tracker: subclasses report whether a WorkSpec uses the
 * constraint and whether a tracked value blocks it.
 */
package constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

public abstract class ConstraintController<T>(tracker: ConstraintTracker<T>) {
   public abstract val limit: Int

   public val tracker: ConstraintTracker<T>

   init {
      this.tracker = tracker;
   }

   public abstract fun hasConstraint(workSpec: WorkSpec): Boolean

   public abstract fun isConstrained(value: T): Boolean
}
