package com.obmebex.app.authentication;

import org.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * The signed-in user: the token and id that the repositories send, and the user as JSON.
 */
@SharedPref(SharedPref.Scope.UNIQUE)
public interface UserPrefs {

    String token();

    long userId();

    boolean hasPosition();

    String userObject();
}
