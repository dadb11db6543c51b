/*
 * Resume state for UserRepository.saveUserData. On resume it stores the result, ORs
 * Integer.MIN_VALUE into label (2 becomes 0x80000002), and calls saveUserData again passing
 * itself.
 */
package app.data.repository;

public final class RepositorySuspendContinuationE extends E4.c_2 {
    public Object result;
    public int label;
    public final UserRepository repository;

    public RepositorySuspendContinuationE(UserRepository userRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveUserData(null, this);
    }
}
