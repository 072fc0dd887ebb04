/*
 * Signed-in user profile fields; gender is an int code, and all the rest except id are Strings.
 */
package com.obmebex.app.values;

public class User {

    public int id;
    public String name;
    public String surname;
    public String email;
    public String company;
    public String position;
    public String phone;
    public String postAddress;
    public String webpage;
    public String city;
    public String picture;
    public int gender;
}
