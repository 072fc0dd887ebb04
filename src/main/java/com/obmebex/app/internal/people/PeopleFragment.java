/*
 * Loads people off the UI thread after views are bound and shows one line for each person, with
 * the name, a middle dot, then the company.
 */
package com.obmebex.app.internal.people;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.obmebex.app.R;
import com.obmebex.app.repositories.production.ProductionPeopleRepository;
import com.obmebex.app.values.Person;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The event's users, with their companies.
 */
@EFragment(R.layout.fragment_text)
public class PeopleFragment extends Fragment {

    @ViewById
    TextView text;

    @AfterViews
    @Background
    void load() {
        StringBuilder lines = new StringBuilder();

        // Passes an empty int array and 0 to fetchAll; a null name or company appears as the text
        // null, since StringBuilder appends it that way.
        for (Person person : new ProductionPeopleRepository().fetchAll(new int[0], 0)) {
            lines.append(person.name).append(" · ").append(person.company).append('\n');
        }

        show(lines.toString());
    }

    @UiThread
    void show(String lines) {
        text.setText(lines);
    }
}
