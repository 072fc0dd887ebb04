/*
 * Coupom value holding a code and description; create fills both fields from its arguments.
 */
package com.obmebex.app.values;

public class Coupom {

    public String code;
    public String description;

    public static Coupom create(String code, String description) {
        Coupom coupom = new Coupom();
        coupom.code = code;
        coupom.description = description;
        return coupom;
    }
}
