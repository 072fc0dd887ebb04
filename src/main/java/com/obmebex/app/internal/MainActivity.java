/*
 * Once views are bound, builds one button per section into the menu layout and then shows the
 * first section. A tap on any button swaps that section's fragment into the content container.
 */
package com.obmebex.app.internal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obmebex.app.R;
import com.obmebex.app.internal.navigationMenu.Section;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

/**
 * The main screen: Section's menu above the content area, which shows the chosen entry's screen.
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends FragmentActivity {

    @ViewById
    LinearLayout menu;

    @AfterViews
    void createMenu() {
        List<Section> sections = Section.createSections(this);

        for (Section section : sections) {
            Button button = new Button(this);
            button.setText(section.getTitle());
            // The icon goes in the top drawable slot, above the title; 0 leaves the other slots
            // empty.
            button.setCompoundDrawablesWithIntrinsicBounds(0, section.getIconResourceId(), 0, 0);
            button.setOnClickListener(view -> show(section));
            menu.addView(button);
        }

        // Needs at least one section: on an empty list get(0) throws IndexOutOfBoundsException.
        show(sections.get(0));
    }

    private void show(Section section) {
        Fragment fragment = section.getFragmentForSection();

        // A section with no fragment leaves the current content as it is instead of clearing it.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
