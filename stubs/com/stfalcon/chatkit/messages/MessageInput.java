/*
 * Stand-in for com.stfalcon.chatkit.messages.MessageInput (ChatKit; not served by any registry
 * reachable here): a text field with send and attachment buttons. Send hands the text to the
 * InputListener and clears the field when it was accepted; typing is reported to the
 * TypingListener.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Message entry of a chat screen. */
public class MessageInput extends RelativeLayout {

    private final EditText input;
    private final Button send;
    private final ImageButton attachment;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;
    private TypingListener typingListener;
    private boolean typing;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        // The row is built in code with the attachment button always shown and attrs unread,
        // unlike ChatKit, which inflates its own layout and hides that button unless
        // showAttachmentButton is set.
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        attachment = new ImageButton(context);
        input = new EditText(context);
        send = new Button(context);
        send.setText("Send");
        row.addView(attachment);
        row.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(send);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            if (inputListener != null && inputListener.onSubmit(input.getText())) {
                input.setText("");
            }
        });
        attachment.setOnClickListener(v -> {
            if (attachmentsListener != null) {
                attachmentsListener.onAddAttachments();
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing here means a non-empty field, so onStopTyping fires only when the text is
                // cleared, while ChatKit instead stops after a pause in typing.
                boolean now = s.length() > 0;
                if (typingListener != null && now != typing) {
                    if (now) {
                        typingListener.onStartTyping();
                    } else {
                        typingListener.onStopTyping();
                    }
                }
                typing = now;
            }
        });
    }

    public EditText getInputEditText() {
        return input;
    }

    public Button getButton() {
        return send;
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    public void setAttachmentsListener(AttachmentsListener listener) {
        attachmentsListener = listener;
    }

    public void setTypingListener(TypingListener listener) {
        typingListener = listener;
    }

    /** Told when the user sends the typed text; returns whether it was accepted. */
    public interface InputListener {

        boolean onSubmit(CharSequence input);
    }

    /** Told when the attachment button is pressed. */
    public interface AttachmentsListener {

        void onAddAttachments();
    }

    /** Told when the user starts and stops typing. */
    public interface TypingListener {

        void onStartTyping();

        void onStopTyping();
    }
}
