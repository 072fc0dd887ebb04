/*
 * Loads the user's chats off the UI thread after views are bound and shows each chat's name on its
 * own line; no chats give empty text.
 */
package com.obmebex.app.internal.messages;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.obmebex.app.R;
import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.repositories.production.ProductionChatRepository;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The signed-in user's chats.
 */
@EFragment(R.layout.fragment_text)
public class MessagesFragment extends Fragment {

    @ViewById
    TextView text;

    @AfterViews
    @Background
    void load() {
        StringBuilder lines = new StringBuilder();

        for (ChatTokenPayload chat : new ProductionChatRepository().getChatsToken()) {
            lines.append(chat.name).append('\n');
        }

        show(lines.toString());
    }

    /**
     * Runs on the main thread, where the TextView may be changed, after the background load ends.
     */
    @UiThread
    void show(String lines) {
        text.setText(lines);
    }
}
