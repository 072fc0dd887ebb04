/*
 * Describes the entries of the navigation menu: each Section pairs a display title and a drawable
 * resource id with a callback that produces the content for that entry. createSections builds six
 * entries in a fixed order, and the callback runs on every getFragmentForSection call, so no
 * fragment is cached. Two entries act instead of showing content. The share entry opens the system
 * chooser and yields null. The logout entry clears local state, starts LaunchChooserActivity,
 * finishes the activity and yields an empty Fragment.
 */
package com.obmebex.app.internal.navigationMenu;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obmebex.app.LaunchChooserActivity;
import com.obmebex.app.R;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.chatDispatcher.events.UnsubscribeToChannelAction;
import com.obmebex.app.internal.explore.ExploreFragment_;
import com.obmebex.app.internal.messages.MessagesFragment_;
import com.obmebex.app.internal.people.PeopleFragment_;
import com.obmebex.app.internal.profile.ProfileFragment_;
import com.obmebex.app.notification.NotificationHolder;

import java.util.ArrayList;
import java.util.List;

public class Section {

    private final String title;
    private final int iconResourceId;
    /**
     * Called afresh each time content is requested; an implementation may return null or perform
     * side effects instead of building a page.
     */
    private final SectionFragmentCreation fragmentCreation;

    /**
     * Strategy for building a section's content; the implementations below are anonymous classes
     * that close over the activity passed to createSections.
     */
    public interface SectionFragmentCreation {
        Fragment constructSectionFragment();
    }

    public Section(String title,
            int iconResourceId,
            SectionFragmentCreation fragmentCreation) {

        this.title = title;
        this.iconResourceId = iconResourceId;
        this.fragmentCreation = fragmentCreation;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    /**
     * Delegates to the callback on every call, so callers get a new instance each time, or null
     * for the share entry.
     */
    public Fragment getFragmentForSection() {
        return fragmentCreation.constructSectionFragment();
    }

    /**
     * Returns a new mutable list per call, and its order is the menu order set by the add calls
     * below. The activity is captured by the share and logout callbacks and used only when they
     * run, not while the list is built.
     */
    public static List<Section> createSections(Activity activity) {

        List<Section> sections = new ArrayList<Section>();

        sections.add(new Section("Explore", R.drawable.explore_icon, new SectionFragmentCreation() {
            @Override
            public Fragment constructSectionFragment() {
                return ExploreFragment_.builder().build();
            }
        }));

        sections.add(new Section("Usuários", R.drawable.user_icon, new SectionFragmentCreation() {
            @Override
            public Fragment constructSectionFragment() {
                return PeopleFragment_.builder().build();
            }
        }));

        sections.add(new Section("Mensagens", R.drawable.messages_icon, new SectionFragmentCreation() {
            @Override
            public Fragment constructSectionFragment() {
                return MessagesFragment_.builder().build();
            }
        }));

        sections.add(new Section("Perfil", R.drawable.perfil_icon, new SectionFragmentCreation() {
            @Override
            public Fragment constructSectionFragment() {
                return ProfileFragment_.builder().build();
            }
        }));

        sections.add(new Section("Compartilhar", R.drawable.ic_share_black_24dp, new SectionFragmentCreation() {
            @Override
            public Fragment constructSectionFragment() {
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "futurecom2018";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.obmebex.app.futurecom2018" + "\n\n");
                    // The chooser lets the user pick the target app; any exception from building
                    // or starting it is caught and ignored, and the method still reaches the null
                    // return below.
                    activity.startActivity(Intent.createChooser(sharingIntent, "Escolha um"));
                } catch(Exception e) {
                }
                // No fragment is produced for this entry, so getFragmentForSection returns null
                // for it.
                return null;
            }
        }));

        sections.add(new Section("Sair", R.drawable.logout_icon, new SectionFragmentCreation() {
            @Override
            public Fragment constructSectionFragment() {

                NotificationManager notificationManager =
                        (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

                // Logout runs in this order: system notifications are cancelled, then the stored
                // user preferences are cleared, then the NotificationHolder entries are removed,
                // and then the unsubscribe event is posted.
                notificationManager.cancelAll();

                UserPrefs_ prefs = new UserPrefs_(ObmebexApplication_.getInstance());
                // clear() wipes every stored preference, including the token and user id that the
                // repositories read on each request; apply() commits the change asynchronously.
                prefs.edit().clear().apply();

                NotificationHolder.removeAll();
                /**
                 * Dispatch Unsubscribe event
                 */
                ObmebexApplication_.getInstance().EVENT_DISPATCHER.post(new UnsubscribeToChannelAction());

                // The launch chooser is started before finish(), so there is a screen to show once
                // the current activity closes.
                activity.startActivity(new Intent(activity, LaunchChooserActivity.class));

                activity.finish();
                // An empty placeholder fragment is returned because the activity is already
                // finishing.
                return new Fragment();
            }
        }));

        return sections;
    }
}
