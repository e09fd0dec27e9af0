package auth;

/**
 * The credentials a socket connection signs in with.
 */
public class TokenGroup {

    private final AuthParams authParams;

    public TokenGroup(AuthParams authParams) {
        this.authParams = authParams;
    }

    public AuthParams getAuthParams() {
        return authParams;
    }
}
