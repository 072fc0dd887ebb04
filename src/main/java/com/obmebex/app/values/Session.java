/*
 * Talk value; createPreview fills every field except description, which stays null.
 */
package com.obmebex.app.values;

import java.util.Date;
import java.util.List;

public class Session {

    public long id;
    public String title;
    public String description;
    public Date start;
    public Date end;
    public List<Speaker> speakers;
    public String type;

    /**
     * The start and end Date objects and the speakers list are stored by reference, so changes
     * made by the caller afterwards show in this session.
     */
    public static Session createPreview(long id, String title, Date start, Date end, List<Speaker> speakers, String type) {
        Session session = new Session();
        session.id = id;
        session.title = title;
        session.start = start;
        session.end = end;
        session.speakers = speakers;
        session.type = type;
        return session;
    }
}
