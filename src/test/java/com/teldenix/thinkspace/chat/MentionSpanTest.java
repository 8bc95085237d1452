/*
 * Checks where a click on a link in message text is delivered: the test registers itself on the
 * default EventBus and collects each LinkClickEvent. A plain web link posts one event with its URL
 * and the message, while a chat link given as a LinkAttribute posts none. Registering in listen
 * and unregistering in stop keep the shared default bus from holding this instance past its test.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.zipow.videobox.SimpleActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import app.chat.ui.MentionSpan;
import app.chat.ui.MessageItem;
import app.client.features.chat.LinkAttribute;
import app.client.features.events.LinkClickEvent;

/** A link in a message's text, in the SDK's chat activity. */
@RunWith(RobolectricTestRunner.class)
public class MentionSpanTest {
    /**
     * Filled by onLinkClick on the bus; its size counts posted link clicks.
     */
    private final List<LinkClickEvent> clicks = new ArrayList<>();

    @Subscribe
    public void onLinkClick(LinkClickEvent event) {
        clicks.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The activity hosts a plain Fragment only to give the TextView an activity context for the
     * click.
     */
    private static TextView messageText() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), Fragment.class.getName(), null)).setup().get();
        return new TextView(activity);
    }

    @Test
    public void aWebLinkGoesToTheChatScreenButAChatLinkDoesNot() {
        MessageItem message = new MessageItem();
        TextView text = messageText();

        new MentionSpan(0xFF0E72ED, 0, 5, "https://school.example/notes", message).onClick(text);
        assertEquals(1, clicks.size());
        assertEquals("https://school.example/notes", clicks.get(0).url);
        // The event carries the same MessageItem instance that was given to the span.
        assertSame(message, clicks.get(0).message);

        LinkAttribute chatLink = new LinkAttribute();
        chatLink.type = 3;
        chatLink.url = "https://school.example/chat/physics";
        new MentionSpan(0xFF0E72ED, chatLink, message).onClick(text);
        // Still one event: the chat link click posted nothing.
        assertEquals(1, clicks.size());
    }
}
