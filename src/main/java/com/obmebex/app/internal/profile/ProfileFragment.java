/*
 * Parses the stored user JSON with Gson off the UI thread and shows name, e-mail, company and
 * position on four lines.
 */
package com.obmebex.app.internal.profile;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmebex.app.R;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.values.User;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The stored user.
 */
@EFragment(R.layout.fragment_text)
public class ProfileFragment extends Fragment {

    @ViewById
    TextView text;

    @AfterViews
    @Background
    void load() {
        // Needs a saved user object: Gson returns null for null or empty JSON, and reading
        // user.name would then throw.
        User user = new Gson().fromJson(new UserPrefs_(getActivity()).userObject().get(), User.class);
        show(user.name + '\n' + user.email + '\n' + user.company + '\n' + user.position);
    }

    @UiThread
    void show(String lines) {
        text.setText(lines);
    }
}
