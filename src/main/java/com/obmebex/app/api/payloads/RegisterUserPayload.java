/*
 * Body of signUp; Gson writes name, email and password as keys, leaving out any that are null.
 */
package com.obmebex.app.api.payloads;

public class RegisterUserPayload {

    private final String name;
    private final String email;
    private final String password;

    public RegisterUserPayload(String name, String email, String password) {
        this.name = name;
        this.email = email;
        this.password = password;
    }
}
