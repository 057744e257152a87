// Stand-in for the runtime's EditTextWrapper: a single-line EditText raising
// <event>_textchanged(old, new) at each change of its text.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper<EditText> {
    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().setSingleLine(true);
        if (ba.subExists(eventName + "_textchanged")) {
            getObject().addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(EditTextWrapper.this, eventName + "_textchanged", old, s.toString());
                }
            });
        }
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }
}
