package com.teldenix.thinkspace.phone;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.zipow.videobox.ptapp.PTAppProtos;

import app.chat.session.LastMessage;

/** What the phone screens' tests share: laying a screen out, a tap on a list row, an SMS message. */
final class PhoneViews {
    private PhoneViews() {
    }

    /** Lays the activity's window out at a phone's size, so that lists make their rows. */
    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Clicks the list row that holds the view, as a tap on it does. */
    static void clickListRow(View inRow) {
        View child = inRow;
        while (!(child.getParent() instanceof ListView)) {
            child = (View) child.getParent();
        }
        ListView list = (ListView) child.getParent();
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
    }

    /** A message of session s1, as sent. */
    static LastMessage smsMessage(String id, String from, int direction, long time, String body) {
        LastMessage message = new LastMessage();
        message.messageId = id;
        message.sessionId = "s1";
        message.contact = new PTAppProtos.PBXMessageContact();
        message.contact.phoneNumber = from;
        message.direction = direction;
        message.time = time;
        message.body = body;
        message.sendStatus = 1;
        return message;
    }
}
