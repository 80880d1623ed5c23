// Stand-in for RongCloud IMKit (io.rong.imkit.conversation.extension.RongExtensionViewModel), which
// no registry here serves: state of the conversation input area (text field and keyboard).
package io.rong.imkit.conversation.extension;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class RongExtensionViewModel extends AndroidViewModel {
    private EditText mEditText;

    public RongExtensionViewModel(@NonNull Application application) {
        super(application);
    }

    public void setAttachedEditText(EditText editText) {
        mEditText = editText;
    }

    public EditText getEditTextWidget() {
        return mEditText;
    }

    /** Closes the keyboard and leaves any input mode other than plain text. */
    public void exitMoreInputMode(Context context) {
        // Only hides the keyboard; IMKit also collapses its emoji and plugin panels.
        if (mEditText == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        mEditText.clearFocus();
    }

    @Override
    protected void onCleared() {
        mEditText = null;
    }
}
