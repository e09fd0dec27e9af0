/*
 * Static registry for the two sign-in Api objects, each pairing a name, a builder and a client
 * key, plus profile and email Scope constants. Statics initialize in textual order, so API and
 * INTERNAL_API must stay below the fields they read.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public abstract class SignInApis {
    public static final Api.d_2 CLIENT = new Api.d_2();
    public static final Api.d_2 INTERNAL_CLIENT = new Api.d_2();
    public static final Api.a_2 CLIENT_BUILDER = new SignInClientBuilder();
    static final Api.a_2 INTERNAL_CLIENT_BUILDER = new SignInFallbackBuilder();
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");
    public static final Api API = new Api("SignIn.API", CLIENT_BUILDER, CLIENT);
    public static final Api INTERNAL_API = new Api("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT);
}
