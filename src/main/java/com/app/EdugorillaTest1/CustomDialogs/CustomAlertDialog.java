/*
 * A Dialog without a title bar whose content is the custom_alert_dialog layout; callers fill its
 * title, body and two buttons after construction, through setters that look each view up by id.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.EdugorillaTest1.R;

public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android refuses window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog);
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public void setBody(String body) {
        ((TextView) findViewById(R.id.body)).setText(body);
    }

    public void setButton1(String text, View.OnClickListener listener) {
        setButton(R.id.button1, text, listener);
    }

    public void setButton3(String text, View.OnClickListener listener) {
        setButton(R.id.button3, text, listener);
    }

    /**
     * Clicks do not dismiss this dialog on their own; the listener has to.
     */
    private void setButton(int id, String text, View.OnClickListener listener) {
        Button button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
    }
}
