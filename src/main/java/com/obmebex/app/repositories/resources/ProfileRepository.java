/*
 * Profile editing: one call carries every editable user field and a picture Bitmap, and reports
 * success as a boolean.
 */
package com.obmebex.app.repositories.resources;

import android.graphics.Bitmap;

public interface ProfileRepository {
    boolean editProfile(String name, String surname, String position, String company, int gender, String phone,
            String email, String postAddress, String webpage, String city, Bitmap picture);
}
