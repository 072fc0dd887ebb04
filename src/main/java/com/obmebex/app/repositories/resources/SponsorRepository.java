/*
 * Sponsor source; sponsors reuse the Exhibitor type for pages and details.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.values.Exhibitor;

import java.util.List;

public interface SponsorRepository {
    List<Exhibitor> fetchAll(int pageIndex);
    Exhibitor fetchDetails(long id);
}
