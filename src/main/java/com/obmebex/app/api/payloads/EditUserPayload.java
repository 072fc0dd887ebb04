/*
 * Request body for updateProfile. Gson writes each private field under its own name and by default
 * leaves out null ones, so a null phone sends no phone key. The picture goes as a JSON array of
 * numbers, one per byte, so bytes {1, -2} become [1,-2].
 */
package com.obmebex.app.api.payloads;

public class EditUserPayload {

    private final int userId;
    private final String name;
    private final String surname;
    private final String position;
    private final String company;
    private final String phone;
    private final String postAddress;
    private final String email;
    private final String webpage;
    private final String city;
    private final byte[] picture;
    private final int gender;

    public EditUserPayload(int userId, String name, String surname, String position, String company, String phone,
            String postAddress, String email, String webpage, String city, byte[] picture, int gender) {
        this.userId = userId;
        this.name = name;
        this.surname = surname;
        this.position = position;
        this.company = company;
        this.phone = phone;
        this.postAddress = postAddress;
        this.email = email;
        this.webpage = webpage;
        this.city = city;
        this.picture = picture;
        this.gender = gender;
    }
}
