/*
 * Runs one free-text query, returning all matches in a single SearchResult.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.internal.search.SearchResult;

public interface SearchRepository {
    SearchResult searchFor(String query);
}
