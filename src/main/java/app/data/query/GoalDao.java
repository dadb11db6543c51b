package app.data.query;

import com.braverix.app.data.local.BraverixDatabase_Impl;
import com.braverix.app.data.local.entity.GoalEntity;

/**
 * GoalDao — Data Access Object for goals.
 */
public final class GoalDao {
    public final BraverixDatabase_Impl database;
    public final g2.a_2 insertAdapter;

    public GoalDao(BraverixDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new g2.a_2(database, 8);
        // The other adapters and statements are constructed but not kept.
        new g2.k(database, 2);
        new g2.e_2(database, 23);
        new g2.e_2(database, 24);
        new g2.e_2(database, 25);
        new g2.e_2(database, 26);
    }

    /**
     * Insert a goal into the database.
     */
    public final Object insertGoal(GoalEntity goal, E4.c_2 continuation) {
        // Type 2 selects DatabaseTask's GoalEntity branch, which casts this to GoalDao and goal to
        // GoalEntity. Another number would pick a branch expecting different types.
        return L1.g_2.c(
                database,
                new DatabaseTask(2, this, goal),
                continuation
        );
    }
}
