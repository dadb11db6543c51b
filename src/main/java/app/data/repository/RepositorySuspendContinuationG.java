/*
 * Resume state for UserRepository.signInWithGoogle. On resume it stores the result, sets the sign
 * bit of label while leaving its low bits, and calls the method again.
 */
package app.data.repository;

public final class RepositorySuspendContinuationG extends E4.c_2 {
    public Object result;
    public final UserRepository repository;
    public int label;

    public RepositorySuspendContinuationG(UserRepository userRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSignInWithGoogle;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objSignInWithGoogle = this.repository.signInWithGoogle(null, this);
        // The suspension marker is returned as is. Any other outcome is wrapped in a new y4.n_2,
        // so the caller receives the wrapper.
        return objSignInWithGoogle == D4.a_2.COROUTINE_SUSPENDED ? objSignInWithGoogle : new y4.n_2(objSignInWithGoogle);
    }
}
