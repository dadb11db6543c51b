/*
 * Resume state for UserRepository.resetPassword. invokeSuspend records the result and sets label's
 * sign bit before re-entering with null and itself.
 */
package app.data.repository;

public final class RepositorySuspendContinuationF extends E4.c_2 {
    public Object result;
    public int label;
    public final UserRepository repository;

    public RepositorySuspendContinuationF(UserRepository userRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objResetPassword;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objResetPassword = this.repository.resetPassword(null, this);
        // A suspended call yields the COROUTINE_SUSPENDED marker unchanged. A completed value is
        // wrapped in a new y4.n_2.
        return objResetPassword == D4.a_2.COROUTINE_SUSPENDED ? objResetPassword : new y4.n_2(objResetPassword);
    }
}
