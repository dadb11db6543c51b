/*
 * Resume state for UserRepository.signInWithEmail. It also holds a repository and a FirebaseUser
 * across the suspension. On resume, the incoming result goes into value, label gets its sign bit
 * while keeping its low bits, and the method is called again with itself.
 */
package app.data.repository;

import com.google.firebase.auth.FirebaseUser;

public final class UserRepositoryRefreshContinuation extends E4.c_2 {
    public UserRepository source;
    public FirebaseUser user;
    public Object value;
    public final UserRepository repository;
    public int label;

    public UserRepositoryRefreshContinuation(UserRepository userRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSignInWithEmail;
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        objSignInWithEmail = this.repository.signInWithEmail(null, this);
        // The COROUTINE_SUSPENDED marker passes through. A finished value is wrapped in a new
        // y4.n_2 for the caller.
        return objSignInWithEmail == D4.a_2.COROUTINE_SUSPENDED ? objSignInWithEmail : new y4.n_2(objSignInWithEmail);
    }
}
