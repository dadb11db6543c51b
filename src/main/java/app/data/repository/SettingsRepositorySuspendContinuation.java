/*
 * Resume state for UserRepository.signUpWithEmail, which also keeps SignupCredentials across the
 * suspension. On resume, the incoming result goes into value, not result. label then gains its
 * sign bit, and the method is re-entered with null and itself.
 */
package app.data.repository;

import app.domain.model.SignupCredentials;

public final class SettingsRepositorySuspendContinuation extends E4.c_2 {
    public Object result;
    public SignupCredentials settings;
    public Object value;
    public final UserRepository repository;
    public int label;

    public SettingsRepositorySuspendContinuation(UserRepository userRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSignUpWithEmail;
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        objSignUpWithEmail = this.repository.signUpWithEmail(null, this);
        // Passes the COROUTINE_SUSPENDED marker straight up. Otherwise the finished value is
        // wrapped in a new y4.n_2 before being returned.
        return objSignUpWithEmail == D4.a_2.COROUTINE_SUSPENDED ? objSignUpWithEmail : new y4.n_2(objSignUpWithEmail);
    }
}
