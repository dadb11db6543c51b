/*
 * Turns each Firebase auth change into an AuthState and hands it to the collector given at
 * construction. If a user is signed in, that user is mapped through UserRepository.toUserModel and
 * the third flag is true. If no user is signed in, the state has no user and both flags false.
 */
package app.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.domain.model.AuthState;

public final class AuthStateObserver implements FirebaseAuth.AuthStateListener {
    public final Y4.s_2 collector;
    public final UserRepository repository;

    public AuthStateObserver(Y4.s_2 collector, UserRepository userRepository) {
        this.collector = collector;
        this.repository = userRepository;
    }

    @Override // com.google.firebase.auth.FirebaseAuth.AuthStateListener
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        AuthState authStateUnauthenticated;
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        Y4.s_2 channel = this.collector;
        if (currentUser != null) {
            // Throws NullPointerException when repository is null, even though toUserModel is
            // reached statically.
            this.repository.getClass();
            authStateUnauthenticated = new AuthState(UserRepository.toUserModel(currentUser), false, true, null);
        } else {
            authStateUnauthenticated = new AuthState(null, false, false, null);
        }
        ((Y4.r) channel).n(authStateUnauthenticated);
    }
}
