/*
 * Category id and name, public and settable; categoryId is a string, as fetchTalksByCategory
 * takes.
 */
package com.obmebex.app.api.payloads;

public class CategoryPayload {

    public String categoryId;
    public String name;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
