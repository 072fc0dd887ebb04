package com.obmebex.app.internal.search;

import com.obmebex.app.values.Exhibitor;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Speaker;

import java.util.List;

/**
 * What a search found among the event's sessions, speakers and exhibitors.
 */
public class SearchResult {

    public List<Session> sessions;
    public List<Speaker> speakers;
    public List<Exhibitor> exhibitors;
}
