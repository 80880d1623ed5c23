/*
 * Backs the ClientPref preference interface with an Android SharedPreferences file named
 * "ClientPref". Each read method wraps one key together with the interface's default: "" for
 * strings, -1 for sex, false for booleans. Writes go through edit, which returns a
 * ClientPrefEditor_ whose methods name the same keys but take no defaults. Stored values are found
 * by these key strings, so renaming a key makes the old stored value read back as the default.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class ClientPref_
    extends SharedPreferencesHelper
{

    private Context context_;

    public ClientPref_(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Instances built from any Context of the app open the
        // same named file, so they all see the same values.
        super(context.getSharedPreferences("ClientPref", 0));
        this.context_ = context;
    }

    /**
     * Each call wraps the same SharedPreferences in a new editor. The editor's field methods
     * return the editor type, so several writes can be chained.
     */
    public ClientPref_.ClientPrefEditor_ edit() {
        return new ClientPref_.ClientPrefEditor_(getSharedPreferences());
    }

    public StringPrefField token() {
        return stringField("token", "");
    }

    public StringPrefField userId() {
        return stringField("userId", "");
    }

    /**
     * Only an int may be stored under "sex": SharedPreferences getInt throws ClassCastException
     * when the key holds another type.
     */
    public IntPrefField sex() {
        return intField("sex", -1);
    }

    public BooleanPrefField isRealPeople() {
        return booleanField("isRealPeople", false);
    }

    public BooleanPrefField isAutoLogin() {
        return booleanField("isAutoLogin", false);
    }

    public BooleanPrefField isWhiteFemale() {
        return booleanField("isWhiteFemale", false);
    }

    public BooleanPrefField privacyAgreed() {
        return booleanField("privacyAgreed", false);
    }

    public StringPrefField rongyunToken() {
        return stringField("rongyunToken", "");
    }

    public StringPrefField loginOpenId() {
        return stringField("loginOpenId", "");
    }

    public StringPrefField account() {
        return stringField("account", "");
    }

    public StringPrefField password() {
        return stringField("password", "");
    }

    public StringPrefField smsCode() {
        return stringField("smsCode", "");
    }

    public StringPrefField cachedLoginInfo() {
        return stringField("cachedLoginInfo", "");
    }

    /**
     * The constructor is package-private, so an editor can only be obtained from edit. Its methods
     * take no defaults because they only write.
     */
    public static final class ClientPrefEditor_
        extends EditorHelper<ClientPref_.ClientPrefEditor_>
    {

        ClientPrefEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        /**
         * Each key string must equal the one in the matching reader method above. Otherwise the
         * editor writes a value that the reader never sees.
         */
        public StringPrefEditorField<ClientPref_.ClientPrefEditor_> token() {
            return stringField("token");
        }

        public StringPrefEditorField<ClientPref_.ClientPrefEditor_> userId() {
            return stringField("userId");
        }

        public IntPrefEditorField<ClientPref_.ClientPrefEditor_> sex() {
            return intField("sex");
        }

        public BooleanPrefEditorField<ClientPref_.ClientPrefEditor_> isRealPeople() {
            return booleanField("isRealPeople");
        }

        public BooleanPrefEditorField<ClientPref_.ClientPrefEditor_> isAutoLogin() {
            return booleanField("isAutoLogin");
        }

        public BooleanPrefEditorField<ClientPref_.ClientPrefEditor_> isWhiteFemale() {
            return booleanField("isWhiteFemale");
        }

        public BooleanPrefEditorField<ClientPref_.ClientPrefEditor_> privacyAgreed() {
            return booleanField("privacyAgreed");
        }

        public StringPrefEditorField<ClientPref_.ClientPrefEditor_> rongyunToken() {
            return stringField("rongyunToken");
        }

        public StringPrefEditorField<ClientPref_.ClientPrefEditor_> loginOpenId() {
            return stringField("loginOpenId");
        }

        public StringPrefEditorField<ClientPref_.ClientPrefEditor_> account() {
            return stringField("account");
        }

        public StringPrefEditorField<ClientPref_.ClientPrefEditor_> password() {
            return stringField("password");
        }

        public StringPrefEditorField<ClientPref_.ClientPrefEditor_> smsCode() {
            return stringField("smsCode");
        }

        /**
         * Adding a preference takes both a reader method above and a writer here, with the same
         * key and type.
         */
        public StringPrefEditorField<ClientPref_.ClientPrefEditor_> cachedLoginInfo() {
            return stringField("cachedLoginInfo");
        }

    }

}
