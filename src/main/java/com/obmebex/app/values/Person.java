/*
 * Attendee value with public fields, filled in one step by create, which copies all fifteen
 * arguments into a new instance.
 */
package com.obmebex.app.values;

public class Person {

    /**
     * The id is an int here, while Exhibitor, Speaker and Session use long ids.
     */
    public int id;
    public String name;
    public String phone;
    public String email;
    public String position;
    public String picture;
    public String company;
    public String city;
    public String webpage;
    public String facebook;
    public String twitter;
    public String linkedin;
    public boolean friend;
    public boolean invited;
    public String chatId;

    /**
     * Argument order matches field order, so swapping two adjacent String arguments compiles
     * without error and mislabels data; the two booleans come last, just before chatId.
     */
    public static Person create(int id, String name, String phone, String email, String position, String picture,
            String company, String city, String webpage, String facebook, String twitter, String linkedin,
            boolean friend, boolean invited, String chatId) {
        Person person = new Person();
        person.id = id;
        person.name = name;
        person.phone = phone;
        person.email = email;
        person.position = position;
        person.picture = picture;
        person.company = company;
        person.city = city;
        person.webpage = webpage;
        person.facebook = facebook;
        person.twitter = twitter;
        person.linkedin = linkedin;
        person.friend = friend;
        person.invited = invited;
        person.chatId = chatId;
        return person;
    }
}
