/*
 * Fetches all venues off the UI thread once views are bound, flattens them into text and sets it
 * on the UI thread. For venue A with session B by speakers C and D the text is A, a newline, two
 * spaces, then "B · C · D" and a newline.
 */
package com.obmebex.app.internal.explore;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.obmebex.app.R;
import com.obmebex.app.repositories.production.ProductionSessionRepository;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Speaker;
import com.obmebex.app.values.Venue;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The event's sessions by venue, each with its speakers.
 */
@EFragment(R.layout.fragment_text)
public class ExploreFragment extends Fragment {

    @ViewById
    TextView text;

    @AfterViews
    @Background
    void load() {
        StringBuilder lines = new StringBuilder();

        for (Venue venue : new ProductionSessionRepository().fetchAll()) {
            lines.append(venue.name).append('\n');

            for (Session session : venue.sessions) {
                lines.append("  ").append(session.title);
                for (Speaker speaker : session.speakers) lines.append(" · ").append(speaker.name);
                lines.append('\n');
            }
        }

        show(lines.toString());
    }

    @UiThread
    void show(String lines) {
        text.setText(lines);
    }
}
