/*
 * Reply to fetchCategories: the event's categories plus a success flag and a message; Gson fills
 * the public fields directly, and the setters allow filling them by hand.
 */
package com.obmebex.app.api.payloads;

public class GeneralCategoriesPayLoad {

    public CategoryPayload[] eventCategories;
    public boolean success;
    public String message;

    public void setEventCategories(CategoryPayload[] eventCategories) {
        this.eventCategories = eventCategories;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
