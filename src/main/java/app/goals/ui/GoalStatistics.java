/*
 * A value type with no fields. Every instance equals every other instance, hashes to 0, and prints
 * all three statistics as 0.
 */
package app.goals.ui;

// Goal statistics whose values are all zero.
public final class GoalStatistics {

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoalStatistics)) return false;
        return true;
    }

    public int hashCode() {
        // (0 * 31 + 0) * 31 is 0, and adding 0 keeps the hash at 0, which stays consistent with
        // equals treating all instances as equal.
        int result = (Integer.hashCode(0) * 31 + Integer.hashCode(0)) * 31;
        return Integer.hashCode(0) + result;
    }

    public String toString() {
        return "GoalStatistics(totalActiveGoals=0, currentStreak=0, averageCompletionRate=0)";
    }
}
