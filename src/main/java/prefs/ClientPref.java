package prefs;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * Login state of the signed-in user, kept in one preferences file shared by the application,
 * its beans and its activities.
 */
@SharedPref(SharedPref.Scope.UNIQUE)
public interface ClientPref {

    /**
     * Each method name is its stored key in the one "ClientPref" file, and a fresh install reads
     * the defaults given here: empty strings, -1 and false.
     */
    @DefaultString("")
    String token();

    @DefaultString("")
    String userId();

    /**
     * -1 until a user has signed in (same value as a client with no sex set).
     */
    @DefaultInt(-1)
    int sex();

    @DefaultBoolean(false)
    boolean isRealPeople();

    @DefaultBoolean(false)
    boolean isAutoLogin();

    @DefaultBoolean(false)
    boolean isWhiteFemale();

    @DefaultBoolean(false)
    boolean privacyAgreed();

    @DefaultString("")
    String rongyunToken();

    @DefaultString("")
    String loginOpenId();

    @DefaultString("")
    String account();

    @DefaultString("")
    String password();

    @DefaultString("")
    String smsCode();

    @DefaultString("")
    String cachedLoginInfo();
}
