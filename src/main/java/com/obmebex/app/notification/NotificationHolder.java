package com.obmebex.app.notification;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat notifications that the app holds until the user reads them.
 */
public class NotificationHolder {

    private static final List<String> notifications = new ArrayList<>();

    public static void removeAll() {
        notifications.clear();
    }
}
