/*
 * Exhibitor data source: a page of all exhibitors, a page filtered by tag, the business
 * categories, and one exhibitor by id.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.values.Exhibitor;

import java.util.List;

public interface ExhibitorRepository {
    List<Exhibitor> fetchAll(int page);
    List<Exhibitor> fetchFiltered(String tag, int page);
    List<BussinessCategoryPayload> fetchBussinessCategories();
    Exhibitor fetchDetails(long id);
}
