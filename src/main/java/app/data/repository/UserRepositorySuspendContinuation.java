/*
 * Resume state for UserRepository.signInWithCredential2, which keeps a FirebaseUser across the
 * suspension. The resumed result is written to value rather than result. label then gets its sign
 * bit, and the method is re-entered with a null argument and this object.
 */
package app.data.repository;

import com.google.firebase.auth.FirebaseUser;

public final class UserRepositorySuspendContinuation extends E4.c_2 {
    public Object result;
    public FirebaseUser user;
    public Object value;
    public final UserRepository repository;
    public int label;

    public UserRepositorySuspendContinuation(UserRepository userRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSignInWithCredential;
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        objSignInWithCredential = this.repository.signInWithCredential2(null, this);
        // Returns the suspension marker unchanged. Any completed value is wrapped in a new y4.n_2,
        // so callers always see the wrapper.
        return objSignInWithCredential == D4.a_2.COROUTINE_SUSPENDED ? objSignInWithCredential : new y4.n_2(objSignInWithCredential);
    }
}
