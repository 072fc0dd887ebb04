/*
 * Exhibitor value with public mutable fields, built through two factories. createPreview delegates
 * to create with only the list-screen fields set, leaving description, social links, tags, phone
 * and city null, while create copies all thirteen arguments straight into a new instance.
 */
package com.obmebex.app.values;

import java.util.List;

public class Exhibitor {

    public long id;
    public String name;
    public String logo;
    public String booth;
    public String website;
    public String email;
    public String description;
    public String facebook;
    public String twitter;
    public String instagram;
    public List<String> tags;
    public String phone;
    public String city;

    /**
     * Callers reading a preview must treat the seven detail fields as null, not as empty strings
     * or an empty tag list.
     */
    public static Exhibitor createPreview(long id, String name, String logo, String booth, String website, String email) {
        return create(id, name, logo, booth, website, email, null, null, null, null, null, null, null);
    }

    /**
     * Assigns each argument as given; the tags list is stored by reference, so later changes to
     * the caller's list show here.
     */
    public static Exhibitor create(long id, String name, String logo, String booth, String website, String email,
            String description, String facebook, String twitter, String instagram, List<String> tags,
            String phone, String city) {
        Exhibitor exhibitor = new Exhibitor();
        exhibitor.id = id;
        exhibitor.name = name;
        exhibitor.logo = logo;
        exhibitor.booth = booth;
        exhibitor.website = website;
        exhibitor.email = email;
        exhibitor.description = description;
        exhibitor.facebook = facebook;
        exhibitor.twitter = twitter;
        exhibitor.instagram = instagram;
        exhibitor.tags = tags;
        exhibitor.phone = phone;
        exhibitor.city = city;
        return exhibitor;
    }
}
