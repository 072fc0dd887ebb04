/*
 * Wraps the businessCategories array from the business-categories endpoint.
 */
package com.obmebex.app.api.payloads;

public class BusinessCategoriesPayload {

    private BussinessCategoryPayload[] businessCategories;

    public BussinessCategoryPayload[] getBusinessCategories() {
        return businessCategories;
    }
}
