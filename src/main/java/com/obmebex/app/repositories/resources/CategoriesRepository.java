/*
 * Category reads: the event's categories as the raw payload, and one category's talks already
 * unwrapped into venues.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.values.Venue;

import java.util.List;

public interface CategoriesRepository {
    GeneralCategoriesPayLoad fetchCategories(int eventId);
    List<Venue> fetchTalksByCategory(String categoryId);
}
