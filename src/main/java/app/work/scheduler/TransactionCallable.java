/*
 * Callable that runs one of three deferred jobs, chosen by kind, over the target, argument and
 * extra objects set at construction. Kind 0 reads work data from a WorkProcessor's database. Kind
 * 1 hands a FirebaseFirestore, a transaction function and a Transaction to FirebaseFirestore.e.
 * Other kinds hand a FirestoreClient, TransactionOptions and a Function to FirestoreClient.b.
 */
package app.work.scheduler;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.TransactionOptions;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.util.Function;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.work2.WorkNameDao;

public final class TransactionCallable implements Callable {
    public final int kind;
    /**
     * Each kind casts these three fields to different types, so a mismatched kind fails with
     * ClassCastException inside call.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public TransactionCallable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    WorkDatabase workDatabase = ((WorkProcessor) this.target).database;
                    WorkNameDao workNameDao = workDatabase.w();
                    String id = (String) this.extra;
                    ArrayList ids = workNameDao.getIdsForName(id);
                    ((ArrayList) this.argument).addAll(ids);
                    return workDatabase.v().getWorkSpec(id);
                }
            case 1:
                {
                    Transaction transaction = (Transaction) this.extra;
                    return FirebaseFirestore.e((FirebaseFirestore) this.target,
                            (com.google.firebase.firestore.Transaction.Function) this.argument, transaction);
                }
            default:
                {
                    Function function = (Function) this.extra;
                    return FirestoreClient.b((FirestoreClient) this.target, (TransactionOptions) this.argument, function);
                }
        }
    }
}
